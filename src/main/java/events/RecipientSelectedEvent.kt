package events

/** The user chose (or just added) the transfer recipient with the id; the id may be null. */
class RecipientSelectedEvent(val recipientId: String?)
