/*
 * Manages one python3 server process for the tests. The object's init picks a free port once and
 * publishes it as the API_HOST system property. start writes the given JSON to a temp file and
 * launches the server on that port, and stop kills the process and waits for it to exit. Tests
 * call start before each test and stop after it.
 */
package com.miririo.mod_main

import java.io.File
import java.net.ServerSocket

/**
 * Runs stubs/api_server.py on one free port for the whole test run and points the API_HOST
 * setting at it; start() restarts it over fresh data.
 */
object ApiStub {
    const val USER_ID = 7L
    const val TOKEN = "token-7"

    /**
     * Seed data: one user holding USER_ID and TOKEN with the VIP flag set, plus three messages
     * with ids 1 to 3.
     */
    val DATA = """
        {"user": {"user_id": $USER_ID, "token": "$TOKEN",
                  "info": {"nickname": "Tester", "avatar": "", "is_vip": 1}},
         "messages": [{"id": 1, "title": "t1", "content": "c1"}, {"id": 2, "title": "t2", "content": "c2"},
                      {"id": 3, "title": "t3", "content": "c3"}]}
    """.trimIndent()

    /**
     * Binding port 0 yields a free port; the socket closes at once so the server can bind that
     * number. The port stays the same for the whole run.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private var process: Process? = null

    init {
        System.setProperty("API_HOST", "http://localhost:$port/")
    }

    fun start(data: String = DATA) {
        // Stopping first means a restart never leaves two servers on the same port.
        stop()
        val file = File.createTempFile("api-data", ".json").apply { writeText(data); deleteOnExit() }
        val started = ProcessBuilder("python3", "stubs/api_server.py", "--port", "$port", "--data", file.path)
            .redirectErrorStream(true).start()
        // Blocks until the server prints its ready line, so no request reaches the port before it
        // listens. Any other first line fails check.
        check(started.inputStream.bufferedReader().readLine() == "listening on $port")
        process = started
    }

    fun stop() {
        process?.destroy()
        // Waiting for exit frees the port before the next start binds it.
        process?.waitFor()
        process = null
    }
}
