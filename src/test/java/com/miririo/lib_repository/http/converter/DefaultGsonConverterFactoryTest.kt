/*
 * Runs DefaultGsonConverterFactory inside Retrofit against a MockWebServer, and also directly as a
 * response converter. Request bodies go out as JSON with UTF-8 text intact, and responses parse
 * back into Item. A body with more JSON after its value is rejected, and the body's source is
 * closed whether conversion succeeds or throws.
 */
package com.miririo.lib_repository.http.converter

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class DefaultGsonConverterFactoryTest {
    data class Item(val name: String)

    interface Api {
        @POST("echo")
        fun post(@Body item: Item): Call<Item>
    }

    private val server = MockWebServer()
    /**
     * A plain Gson, so JSON field names match the declared properties.
     */
    private val factory = DefaultGsonConverterFactory(Gson())

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun bodiesAreWrittenAndReadAsJson() {
        server.enqueue(MockResponse().setBody("{\"name\":\"back\"}"))
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(factory).build()
            .create(Api::class.java)

        assertEquals(Item("back"), api.post(Item("é中")).execute().body())

        val sent = server.takeRequest()
        // Exactly application/json, with no charset parameter.
        assertEquals("application/json", sent.getHeader("Content-Type"))
        // Non-ASCII characters arrive unescaped as UTF-8 bytes.
        assertEquals("{\"name\":\"é中\"}", sent.body.readUtf8())
    }

    @Test
    fun trailingContentIsRejectedAndBodyAlwaysClosed() {
        val converter = factory.responseBodyConverter(Item::class.java, arrayOf(), null)
        // Counts close calls on the wrapped source, to see whether each convert closes its body.
        var closed = 0
        fun body(json: String): ResponseBody {
            // ForwardingSource over an in-memory buffer lets close be observed while the bytes
            // read normally.
            val source = object : ForwardingSource(Buffer().writeUtf8(json)) {
                override fun close() { closed++; super.close() }
            }
            return source.buffer().asResponseBody("application/json".toMediaType())
        }

        assertEquals(Item("a"), converter.convert(body("{\"name\":\"a\"}")))
        // A second object after the first is an error, not silently ignored.
        assertThrows(Exception::class.java) { converter.convert(body("{\"name\":\"a\"}{\"name\":\"b\"}")) }
        // Two, one per convert call, so the body is closed on the failing path too.
        assertEquals(2, closed)
    }
}
