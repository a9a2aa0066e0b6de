package me.greenlight.ui.element

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.token.GLUiTheme

/**
 * A composable Row-spacer with a width set by the given spacing token.
 */
@Composable
fun Element.Space.Horizontal.Xxs() = Spacer(modifier = Modifier.width(GLUiTheme.spacing.xxs))

/**
 * A composable Row-spacer with a width set by the given spacing token.
 */
@Composable
fun Element.Space.Horizontal.Xs() = Spacer(modifier = Modifier.width(GLUiTheme.spacing.xs))

/**
 * A composable Row-spacer with a width set by the given spacing token.
 */
@Composable
fun Element.Space.Horizontal.Sm() = Spacer(modifier = Modifier.width(GLUiTheme.spacing.sm))

/**
 * A composable Row-spacer with a width set by the given spacing token.
 */
@Composable
fun Element.Space.Horizontal.Lg() = Spacer(modifier = Modifier.width(GLUiTheme.spacing.lg))

/**
 * A composable Row-spacer with a width set by the given spacing token.
 */
@Composable
fun Element.Space.Horizontal.Md() = Spacer(modifier = Modifier.width(GLUiTheme.spacing.md))

/**
 * A composable Row-spacer with a width set by the given spacing token.
 */
@Composable
fun Element.Space.Horizontal.Xl() = Spacer(modifier = Modifier.width(GLUiTheme.spacing.xl))

/**
 * A composable Row-spacer with a width set by the given spacing token.
 */
@Composable
fun Element.Space.Horizontal.Xxl() = Spacer(modifier = Modifier.width(GLUiTheme.spacing.xxl))

/**
 * A composable Column-spacer with a height set by the given spacing token.
 */
@Composable
fun Element.Space.Vertical.Xxs() = Spacer(modifier = Modifier.height(GLUiTheme.spacing.xxs))

/**
 * A composable Column-spacer with a height set by the given spacing token.
 */
@Composable
fun Element.Space.Vertical.Xs() = Spacer(modifier = Modifier.height(GLUiTheme.spacing.xs))

/**
 * A composable Column-spacer with a height set by the given spacing token.
 */
@Composable
fun Element.Space.Vertical.Sm() = Spacer(modifier = Modifier.height(GLUiTheme.spacing.sm))

/**
 * A composable Column-spacer with a height set by the given spacing token.
 */
@Composable
fun Element.Space.Vertical.Lg() = Spacer(modifier = Modifier.height(GLUiTheme.spacing.lg))

/**
 * A composable Column-spacer with a height set by the given spacing token.
 */
@Composable
fun Element.Space.Vertical.Md() = Spacer(modifier = Modifier.height(GLUiTheme.spacing.md))

/**
 * A composable Column-spacer with a height set by the given spacing token.
 */
@Composable
fun Element.Space.Vertical.Xl() = Spacer(modifier = Modifier.height(GLUiTheme.spacing.xl))

/**
 * A composable Column-spacer with a height set by the given spacing token.
 */
@Composable
fun Element.Space.Vertical.Xxl() = Spacer(modifier = Modifier.height(GLUiTheme.spacing.xxl))
