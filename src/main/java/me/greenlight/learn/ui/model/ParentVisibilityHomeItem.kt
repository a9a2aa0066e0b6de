/*
 * Models home items as a closed set of four subclasses; each hands the base its own fixed
 * ParentVisibilityHomeItemType, so itemType always matches the subclass.
 */
package me.greenlight.learn.ui.model

sealed class ParentVisibilityHomeItem(val itemType: ParentVisibilityHomeItemType){
    /**
     * level and completedLessonCount are held as strings, not numbers.
     */
    data class ChildSummaryItem(val level:String, val completedLessonCount: String):ParentVisibilityHomeItem(
        ParentVisibilityHomeItemType.HOME_ITEM_CHILD_SUMMARY)
    data class LatestChallengesItem(val lessons: List<LessonCatalogWithCompletion>):ParentVisibilityHomeItem(
        ParentVisibilityHomeItemType.HOME_ITEM_LATEST_CHALLENGES)
    data class SubjectsItem(val subjectList: List<SubjectItem>):ParentVisibilityHomeItem(
        ParentVisibilityHomeItemType.HOME_ITEM_SUBJECTS)
    data class LessonCatalogItem(val themeLessons: List<LessonCatalog>):ParentVisibilityHomeItem(
        ParentVisibilityHomeItemType.HOME_ITEM_LESSON_CATALOG)
}
