package app.constraints

import androidx.work.impl.utils.futures.a_2
import androidx.work.m_2
import androidx.work.n_2

val TAG = n_2.i("ConstraintTrkngWrkr")
/**
 * Both flags run the same check; only the queried constant differs.
 */
internal val a_2<m_2.a_2>.isNotRoaming: Boolean
  get() = o(m_2.a_2.a())

internal val a_2<m_2.a_2>.isUnmetered: Boolean
  get() = o(m_2.a_2.b())
