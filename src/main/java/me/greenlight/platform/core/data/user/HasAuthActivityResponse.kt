package me.greenlight.platform.core.data.user

/**
 * Body of GET user/{user_id}/has-auth-activity; no field of it is read by the app.
 */
class HasAuthActivityResponse
