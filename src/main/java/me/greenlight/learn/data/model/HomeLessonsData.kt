package me.greenlight.learn.data.model

import me.greenlight.learn.data.graphql.HomeQuery

/**
 *  Course list data for the home screen, taken from the GraphQL query of "Home",
 *  together with the section being loaded and whether loading it failed.
 */
data class HomeLessonsData(
    val homeData: HomeQuery.Data? = null,
    val loadingSection: LoadingSection? = null,
    val loadingSectionError: Boolean = false
)
