/*
 * Holds an untyped height and width. It prints them as decoded leading text, the height, decoded
 * separator text, the width and a closing parenthesis.
 */
package app.photo

data class Size2(var height: Any? = null, var width: Any? = null) {
    override fun toString(): String {
        val sb = StringBuilder()
        val seed = StringDecoder.seed()
        sb.append(StringDecoder.decode(-103, if (seed * 3 % seed != 0) StringCipher.decode("", 88) else ""))
        sb.append(height)
        val seed2 = StringDecoder.seed()
        sb.append(StringDecoder.decode(69, if (seed2 * 5 % seed2 != 0) StringCipher.decode("", 105) else ""))
        sb.append(width)
        sb.append(')')
        return sb.toString()
    }
}
