/*
 * Holds five fixed composable lambdas, one for each list, grid or carousel setup. Each lambda
 * builds its container inside its own body, so a new container is made every time that lambda is
 * composed, and each is drawn with a bare Modifier.
 */
package me.greenlight.sdui.component.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.sdui.component.standard.containers.HorizontalList
import me.greenlight.sdui.component.standard.containers.VerticalGrid
import me.greenlight.sdui.component.standard.containers.VerticalList

// Each container type rendered with the error placeholder as its only child.
internal object ComposableSingletonsSDUiComponentErrorKt {

    /**
     * Matches scrollingVerticalListLambda in id and child; the two differ only in isRoot.
     */
    val verticalListLambda: @Composable () -> Unit = {
        VerticalList(
            id = "a_list",
            isRoot = false,
            children = listOf(componentErrorPlaceholder()),
        ).Ui(Modifier)
    }

    val scrollingVerticalListLambda: @Composable () -> Unit = {
        VerticalList(
            id = "a_list",
            isRoot = true,
            children = listOf(componentErrorPlaceholder()),
        ).Ui(Modifier)
    }

    /**
     * Unlike the list lambdas, the grid also needs a column count, which is fixed at two here.
     */
    val verticalGridLambda: @Composable () -> Unit = {
        VerticalGrid(
            id = "a_grid",
            isRoot = false,
            children = listOf(componentErrorPlaceholder()),
            columns = 2,
        ).Ui(Modifier)
    }

    /**
     * Shares the a_carousel id with infiniteHorizontalCarouselLambda; the two differ only in the
     * infinite flag.
     */
    val horizontalCarouselLambda: @Composable () -> Unit = {
        HorizontalList(
            id = "a_carousel",
            infinite = false,
            children = listOf(componentErrorPlaceholder()),
        ).Ui(Modifier)
    }

    val infiniteHorizontalCarouselLambda: @Composable () -> Unit = {
        HorizontalList(
            id = "a_carousel",
            infinite = true,
            children = listOf(componentErrorPlaceholder()),
        ).Ui(Modifier)
    }
}
