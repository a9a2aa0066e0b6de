/*
 * Injectable singleton that holds the polygon DAO and declares no methods.
 */
package com.obvora.internal.data.room.polygon

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsatePolygonRepo @Inject constructor (private val mPulsatePolygonDao: PulsatePolygonDao) {

}
