package me.greenlight.platform.core.data.credit.application

/**
 * Body of POST v1/applications/housing-information; nothing in the app builds one, so it names no
 * field.
 */
class PostHousingInformationRequest
