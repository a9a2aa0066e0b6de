package oobevents;

/** Posted when the customer says none of the listed destinations can be reached. */
public class CannotAccessNumbersEvent {
}
