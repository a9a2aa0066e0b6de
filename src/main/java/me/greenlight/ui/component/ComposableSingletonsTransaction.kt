/*
 * Builds thirteen composable lambdas once, when the object is first accessed, and shares them with
 * every caller in the module. Each field wraps the INSTANCE of one ComposableSingletonsTransaction
 * class through composableLambdaInstance, passing a fixed integer key and tracking turned off. It
 * then casts the result to a function taking a Composer and an Int.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Needed for the casts below, which cannot be checked at runtime because generic type arguments
 * are erased.
 */
@Suppress("UNCHECKED_CAST")
public object ComposableSingletonsTransaction {
  /**
   * The first argument is this lambda's group key, and every field here uses a different one.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(432788307, false,
      ComposableSingletonsTransaction1.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * Field numbers and wrapped class numbers do not line up: lambda_2 through lambda_9 wrap classes
   * 6 to 13, and lambda_10 through lambda_13 wrap classes 2 to 5.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(732561820, false,
      ComposableSingletonsTransaction6.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1603645447, false,
      ComposableSingletonsTransaction7.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(876980492, false,
      ComposableSingletonsTransaction8.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(2045078421, false,
      ComposableSingletonsTransaction9.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(1891087387, false,
      ComposableSingletonsTransaction10.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(2012485682, false,
      ComposableSingletonsTransaction11.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(927226498, false,
      ComposableSingletonsTransaction12.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(1816615897, false,
      ComposableSingletonsTransaction13.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(-2072628390,
      false, ComposableSingletonsTransaction2.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(-271360797,
      false, ComposableSingletonsTransaction3.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(1371475664,
      false, ComposableSingletonsTransaction4.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(2071120167,
      false, ComposableSingletonsTransaction5.INSTANCE) as Function2<Composer, Int, Unit>
}
