package com.banking.bankinglibrary.model.datacontainer

/** The signed-in customer: the person's name and e-mail, and the customer's e-mail. */
class CustomerData(
    val person: Person = Person(),
    val emailAddress: String? = null
) {
    class Person(
        val personName: PersonName = PersonName(),
        val emailAddress: String? = null
    )

    class PersonName(
        val firstName: String? = null,
        val lastName: String? = null
    )
}
