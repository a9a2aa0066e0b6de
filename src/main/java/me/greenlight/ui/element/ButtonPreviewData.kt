package me.greenlight.ui.element

/**
 * Структура для параметра превью, задающая различные для состояния кнопки
 * @param name gросто единообразное имя для группировки похожих кнопок при построении превью
 * @param title название кнопки
 * @param icon иконка на кнопке; null, если не нужна
 * @param enabled есть возможность взаимодействия с кнопкой
 * @param loading отображать ли индикатор загрузки
 */
data class ButtonPreviewData(
    val name: String,
    val title: String,
    val icon: Icon?,
    val enabled: Boolean,
    val loading: Boolean
)
