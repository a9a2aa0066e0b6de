package me.greenlight.ui.element

// Тестовый метод обратного вызова для кнопок
private val ONCLICK: () -> Unit = {}
