/*
 * Gives one user id its own set of remote API clients, local repositories, a Room database and a
 * coroutine dispatcher. The two factory objects are made when the repository is constructed. The
 * Retrofit client, each API, each local repository, the database and the dispatcher are created
 * lazily on first request and then reused for the life of this instance. The dispatcher reads the
 * database, so calling dispatcher() first also builds the database. All remote APIs share one
 * Retrofit instance aimed at hostAPI.
 */
package com.miririo.lib_repository

import android.content.Context

import androidx.room.Room

import com.miririo.lib_repository.local.LocalAppRepository
import com.miririo.lib_repository.local.LocalResourceRepository
import com.miririo.lib_repository.local.LocalUserRepository
import com.miririo.lib_repository.local.ShareUser
import com.miririo.lib_repository.local.impl.LocalAppRepositoryImpl
import com.miririo.lib_repository.local.impl.LocalResourceRepositoryImpl
import com.miririo.lib_repository.local.impl.LocalUserRepositoryImpl
import com.miririo.lib_repository.remote.RemoteLoginApi
import com.miririo.lib_repository.remote.RemoteLogoutApi
import com.miririo.lib_repository.remote.RemoteUserApi

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each instance serves one userId; context goes to the local user and resource repositories and
 * the database path, and shareUser goes only to the local user repository.
 */
internal class UserRepositoryImpl(
    val context: Context,
    val userId: Long,
    val hostAPI: String,
    val shareUser: ShareUser
) : UserRepository {

    private inner class RemoteApiFactoryImpl : RemoteApiFactory {

        /**
         * The same value is used for the call, read, connect and write timeouts, so one whole call
         * is capped at 30 s, with redirects and retries included in that limit.
         */
        private val timeoutMillis = 30000

        // 日志不输出
        private fun log(message: String) {
        }

        /**
         * Built once, when the first of the three API proxies is requested; every proxy then
         * shares this client, its timeouts and its logging.
         */
        private val retrofit: Retrofit by lazy {
            Retrofit.Builder().baseUrl(hostAPI).addConverterFactory(GsonConverterFactory.create()).client(
                createHttpClient()
            ).build()
        }

        private val loginApi by lazy { retrofit.create(RemoteLoginApi::class.java) }
        private val logoutApi by lazy { retrofit.create(RemoteLogoutApi::class.java) }
        private val userApi by lazy { retrofit.create(RemoteUserApi::class.java) }

        override fun loginApi(): RemoteLoginApi = loginApi

        override fun logoutApi(): RemoteLogoutApi = logoutApi

        override fun userApi(): RemoteUserApi = userApi

        private fun createHttpClient(): OkHttpClient {
            val interceptor = HttpLoggingInterceptor { message -> log(message) }
            // At BODY level the interceptor hands every request and response line, headers and
            // bodies included, to log.
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            // NO_COOKIES means no cookie from a response is stored and none is added to later
            // requests.
            return OkHttpClient.Builder()
                .callTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS).cookieJar(CookieJar.NO_COOKIES)
                .addInterceptor(interceptor)
                .build()
        }
    }

    private inner class LocalRepositoryFactoryImpl : LocalRepositoryFactory {

        /**
         * Kotlin lazy is synchronized by default, so even concurrent first calls get one shared
         * object per repository instance.
         */
        private val userRepository: LocalUserRepositoryImpl by lazy {
            LocalUserRepositoryImpl(
                context,
                userId,
                shareUser
            )
        }
        private val appRepository: LocalAppRepositoryImpl by lazy { LocalAppRepositoryImpl() }
        private val resourceRepository: LocalResourceRepositoryImpl by lazy { LocalResourceRepositoryImpl(context) }

        override fun resourceRepository(): LocalResourceRepository = resourceRepository

        override fun appRepository(): LocalAppRepository = appRepository

        override fun userRepository(): LocalUserRepository = userRepository
    }

    /**
     * 仅构建 db_info.json 的 File 对象，不创建文件
     */
    private fun createDbInfoFile() {
        val dbDirFile = AppFileManager.getUserDir(context, userId)
        File(dbDirFile, "db_info.json")
    }

    private companion object {
        /**
         * 创建数据库
         */
        private fun createDatabase(repository: UserRepositoryImpl): AppDataBase {
            // Room is built with the app context from RepositoryModule, while the file path comes
            // from this repository's context and userId, so each user id maps to its own database
            // file. Because name is an absolute path, Room uses that file rather than one in the
            // default database folder.
            val builder = Room.databaseBuilder(
                context = RepositoryModule.getAppContext(),
                name = AppFileManager.getDatabaseFile(context = repository.context, userId = repository.userId).absolutePath,
                klass = AppDataBase::class.java
            )
            // Transactions run on this dedicated single thread, one at a time; plain queries stay
            // on Room's default query executor because none is set here.
            val executor = Executors.newSingleThreadExecutor()
            return builder.setTransactionExecutor(executor).build()
        }

        /**
         * 创建数据库调度器，为了将协程任务绑定到Room数据库线程
         */
        private fun createDispatcher(repository: UserRepositoryImpl): CoroutineDispatcher =
            repository.database.queryExecutor.asCoroutineDispatcher()
    }

    /**
     * Both factories are created with the repository, but their members are all lazy, so
     * constructing them sets up no network client or local repository.
     */
    private val remoteApiFactory = RemoteApiFactoryImpl()
    private val localRepositoryFactory = LocalRepositoryFactoryImpl()

    // 调度器
    private val dispatcher: CoroutineDispatcher by lazy { createDispatcher(repository = this) }

    // 数据库
    private val database: AppDataBase by lazy { createDatabase(repository = this) }

    /**
     * Only an id equal to RepositoryManager.DEFAULT_USER_ID is a guest; every other value,
     * including zero or negatives, is not.
     */
    override fun isGuest(): Boolean = userId == RepositoryManager.DEFAULT_USER_ID

    override fun localFactory(): LocalRepositoryFactory = localRepositoryFactory

    override fun remoteFactory(): RemoteApiFactory = remoteApiFactory

    /**
     * Coroutines on this dispatcher run on Room's query executor threads; the first call reads
     * database and so also builds it if needed.
     */
    override fun dispatcher(): CoroutineDispatcher = dispatcher

    /**
     * The first call builds the Room database; later calls return the same instance.
     */
    override fun database(): AppDataBase = database
}
