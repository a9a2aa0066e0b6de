/*
 * Holds a fixed set of composable lambdas, each built once when the object is first accessed and
 * then reused wherever the button code refers to it. Every field wraps a holder object's
 * lambdaInstance in composableLambdaInstance, passing an integer key and false, and casts the
 * result to the function shape its call sites invoke. Fields typed Function3 with a ColumnScope
 * first parameter are content blocks run inside a column. Fields typed Function2 take only the
 * Composer and an Int of change flags. Because the wrapping happens once at initialization, the
 * same instances are returned each time instead of new lambdas being created at every use.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Fields initialize in declaration order on first access of the object, so a holder whose
 * lambdaInstance fails to initialize makes the whole object unusable, not just one field.
 */
object ComposableSingletonsButtonKt {
    /**
     * The first argument is the group key the runtime uses to identify this lambda, and editing it
     * changes that identity. Passing false means the instance does not track the scopes that call
     * it, which matches a block that is fixed at initialization.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(1849194294, false, ComposableSingletonsButtonKt1.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    /**
     * The holder's suffix does not follow the field number: lambda_2 reads from
     * ComposableSingletonsButtonKt12, so find a block by the class named here rather than by
     * counting.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(540011355, false, ComposableSingletonsButtonKt12.lambdaInstance) as Function2<Composer, Int, Unit>
    /**
     * Up to lambda_34, odd-numbered fields are ColumnScope blocks and even-numbered fields are
     * Function2 blocks, as with lambda_3 and lambda_4; changing a field's declared type changes
     * how its call sites must invoke it.
     */
    internal val lambda_3: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(555336474, false, ComposableSingletonsButtonKt23.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1547780671, false, ComposableSingletonsButtonKt34.lambdaInstance) as Function2<Composer, Int, Unit>
    /**
     * lambda_5 and lambda_6 take ComposableSingletonsButtonKt39 and Kt40, far from their
     * neighbours' numbers, which is another case where the holder cannot be inferred from the
     * field name.
     */
    internal val lambda_5: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(770179645, false, ComposableSingletonsButtonKt39.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1896799202, false, ComposableSingletonsButtonKt40.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_7: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-135440607, false, ComposableSingletonsButtonKt41.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1195817926, false, ComposableSingletonsButtonKt42.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_9: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1573467663, false, ComposableSingletonsButtonKt43.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    /**
     * From lambda_10 the holder numbers run upward from ComposableSingletonsButtonKt2 and skip
     * numbers already taken earlier; for example, Kt12 belongs to lambda_2, so lambda_20 uses
     * Kt13.
     */
    internal val lambda_10: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-581023466, false, ComposableSingletonsButtonKt2.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_11: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-262083743, false, ComposableSingletonsButtonKt3.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_12: Function2<Composer, Int, Unit> =
        composableLambdaInstance(438915292, false, ComposableSingletonsButtonKt4.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_13: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(2011463104, false, ComposableSingletonsButtonKt5.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_14: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-34732549, false, ComposableSingletonsButtonKt6.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_15: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(361957542, false, ComposableSingletonsButtonKt7.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_16: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1568007903, false, ComposableSingletonsButtonKt8.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_17: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(1866720394, false, ComposableSingletonsButtonKt9.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_18: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1727247867, false, ComposableSingletonsButtonKt10.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_19: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1715709011, false, ComposableSingletonsButtonKt11.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_20: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1150241112, false, ComposableSingletonsButtonKt13.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_21: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-129417071, false, ComposableSingletonsButtonKt14.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_22: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1810075508, false, ComposableSingletonsButtonKt15.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_23: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1271370160, false, ComposableSingletonsButtonKt16.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_24: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-278925963, false, ComposableSingletonsButtonKt17.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_25: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1700179142, false, ComposableSingletonsButtonKt18.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_26: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1350543457, false, ComposableSingletonsButtonKt19.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_27: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(41149329, false, ComposableSingletonsButtonKt20.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_28: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-608643508, false, ComposableSingletonsButtonKt21.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_29: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1727185903, false, ComposableSingletonsButtonKt22.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    /**
     * Kt23 is skipped here for the same reason, because lambda_3 already reads it.
     */
    internal val lambda_30: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-734741706, false, ComposableSingletonsButtonKt24.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_31: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(1937079541, false, ComposableSingletonsButtonKt25.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_32: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-124647654, false, ComposableSingletonsButtonKt26.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_33: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(2056035461, false, ComposableSingletonsButtonKt27.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_34: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1850980800, false, ComposableSingletonsButtonKt28.lambdaInstance) as Function2<Composer, Int, Unit>
    /**
     * From here to lambda_42 every field is a Function2 block with no ColumnScope receiver, so
     * these blocks are invoked with only a Composer and change flags.
     */
    internal val lambda_35: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1502056899, false, ComposableSingletonsButtonKt29.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_36: Function2<Composer, Int, Unit> =
        composableLambdaInstance(723636404, false, ComposableSingletonsButtonKt30.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_37: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1978418421, false, ComposableSingletonsButtonKt31.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_38: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1061766858, false, ComposableSingletonsButtonKt32.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_39: Function2<Composer, Int, Unit> =
        composableLambdaInstance(193015159, false, ComposableSingletonsButtonKt33.lambdaInstance) as Function2<Composer, Int, Unit>
    /**
     * Kt34 is skipped because lambda_4 reads it, so the sequence resumes at Kt35.
     */
    internal val lambda_40: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1447797176, false, ComposableSingletonsButtonKt35.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_41: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1592388103, false, ComposableSingletonsButtonKt36.lambdaInstance) as Function2<Composer, Int, Unit>
    internal val lambda_42: Function2<Composer, Int, Unit> =
        composableLambdaInstance(364477308, false, ComposableSingletonsButtonKt37.lambdaInstance) as Function2<Composer, Int, Unit>
    /**
     * This is the only ColumnScope block after lambda_33. It needs a ColumnScope argument when
     * invoked, such as the one a Column content slot supplies.
     */
    internal val lambda_43: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(2113290076, false, ComposableSingletonsButtonKt38.lambdaInstance) as Function3<ColumnScope, Composer, Int, Unit>
}
