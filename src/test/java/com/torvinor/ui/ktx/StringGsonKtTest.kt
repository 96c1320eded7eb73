/*
 * Checks the string and Gson extension helpers by comparing each result with a fixed expected
 * value. It covers URL prefixing, whitespace removal, full-width and half-width conversion,
 * compact UUID text, and round trips between lists, objects, maps and JSON text.
 */
package com.torvinor.ui.ktx

import java.util.UUID
import org.junit.Assert.*
import org.junit.Test

class StringGsonKtTest {
    /**
     * A data class, so assertEquals compares decoded objects by field values and not by identity.
     */
    data class Person(val name: String, val age: Int)

    @Test
    fun stringHelpers() {
        assertEquals(listOf("http://a.com", "https://a.com", ""), listOf("a.com".ensureHttpPrefix(), "https://a.com".ensureHttpPrefix(), null.ensureHttpPrefix()))
        assertEquals(listOf("abc", ""), listOf(" a b\tc\r\n".removeWhitespace(), null.removeWhitespace()))
        /**
         * The text that is converted is the argument, with an empty receiver. Full-width letters,
         * digits and punctuation map to ASCII, and the ideographic space maps to a plain space.
         */
        assertEquals("AB 1!~", "".toDBC("ＡＢ　１！～"))
        /**
         * The reverse conversion widens every printable ASCII character, including the space, but
         * leaves the newline unchanged.
         */
        assertEquals("ＡＢ　１！～\n", "".toSBC("AB 1!~\n"))
        assertEquals("123e4567e89b12d3a456426614174000", UUID.fromString("123e4567-e89b-12d3-a456-426614174000").toStringV2())
    }

    @Test
    fun gsonConversions() {
        val people = listOf(Person("a", 1), Person("b", 2))
        val json = people.toJsonStr()
        // Gson writes fields in the data class's declaration order, with no spaces between tokens.
        assertEquals("""[{"name":"a","age":1},{"name":"b","age":2}]""", json)
        assertEquals(people, json.toArrayList<Person>())
        assertEquals(Person("a", 1), """{"name":"a","age":1}""".toObject<Person>())
        assertEquals("a", Person("a", 1).toJsonObject()["name"].asString)
        assertEquals(2, people.toJsonArray().size())
        assertEquals("""{"k":1}""", mapOf("k" to 1).toJsonStr())
        // Text that is not JSON makes toJsonObject throw ClassCastException.
        assertThrows(ClassCastException::class.java) { "text".toJsonObject() }
    }

    @Test
    fun jsonObjectToMap() {
        // With Any as the value type, Gson decodes numbers as Double, so 1 comes back as 1.0.
        assertEquals(mapOf("x" to 1.0, "y" to "z"), "{\"x\":1,\"y\":\"z\"}".toMap<String, Any>())
        assertEquals(mapOf("p" to Person("a", 1)), "{\"p\":{\"name\":\"a\",\"age\":1}}".toMap<String, Person>())
    }
}
