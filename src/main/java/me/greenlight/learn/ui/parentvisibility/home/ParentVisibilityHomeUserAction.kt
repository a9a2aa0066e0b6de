/*
 * Sealed hierarchy of three actions on the parent home screen, each carrying its own data: a
 * viewed screen or a chosen subject, both with a child profile that may be null, or a picked
 * lesson with its source.
 */
package me.greenlight.learn.ui.parentvisibility.home

import me.greenlight.learn.ui.model.ChildProfileData
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.learn.ui.model.LessonSource
import me.greenlight.learn.ui.model.SubjectItem

public sealed class ParentVisibilityHomeUserAction {
    public data class SubjectSelected(
        val childProfileData: ChildProfileData?,
        val subjectItem: SubjectItem,
    ) : ParentVisibilityHomeUserAction()

    public data class ViewScreen(
        val childProfileData: ChildProfileData?,
    ) : ParentVisibilityHomeUserAction()

    /**
     * Source records where the tap came from; the catalog adapter always passes
     * LessonSource.CATALOG.
     */
    public data class LessonSelected(
        val lesson: LessonCatalogWithCompletion,
        val source: LessonSource,
    ) : ParentVisibilityHomeUserAction()
}
