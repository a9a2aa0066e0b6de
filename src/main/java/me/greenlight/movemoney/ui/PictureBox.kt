package me.greenlight.movemoney.ui

import androidx.compose.ui.unit.dp

/**
 * Corner radius of the picture boxes: the add-picture box, its dashed outline and the picture
 * shown next to a request's note.
 */
internal val pictureBoxCornerRadius = 8.dp
