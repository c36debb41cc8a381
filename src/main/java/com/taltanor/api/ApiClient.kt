/*
 * Builds one Retrofit instance the first time it is needed and shares it for the rest of the
 * process. It sets request logging, an offline check and 240-second connect and read timeouts. The
 * nested interceptor runs on every call made through that instance.
 */
package com.taltanor.api

import com.taltanor.app.App
import com.taltanor.ui.base.BaseActivity
import android.content.Intent
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient {

    companion object {

        /**
         * Read only while the Retrofit instance is built, so changing it after the first client
         * access has no effect.
         */
        var BASE_URL = "https://booking-service.example/api/v1/"

        private var retrofit: Retrofit? = null

        // Lazily builds the shared Retrofit instance on first access
        val client: Retrofit?
            @JvmName("client") get() {

                if (retrofit == null) {

                    val builder = OkHttpClient.Builder()
                    val interceptor = HttpLoggingInterceptor()
                    // Only request lines and status codes are logged so credentials and tokens stay out of the log
                    interceptor.level = HttpLoggingInterceptor.Level.BASIC

                    // Application interceptors run in the order they are added, so logging sees
                    // each request before the connectivity check can reject it.
                    builder.addInterceptor(interceptor)
                    builder.addInterceptor(ConnectivityInterceptor())
                    builder.connectTimeout(240, TimeUnit.SECONDS)
                    builder.readTimeout(240, TimeUnit.SECONDS)

                    retrofit = Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .client(builder.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .build()

                }
                return retrofit

            }

        /**
         * The property getter is renamed to client() on the JVM so it does not clash with the
         * getClient() signature of this function.
         */
        fun getClient(): Retrofit? = client
    }

    // Broadcasts a connection notice and aborts the call when the device is offline
    class ConnectivityInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // When appContext is null the broadcast is skipped but the call still fails, and
            // Retrofit passes the IOException to onFailure or throws it from execute().
            if (!BaseActivity.isOnline()) {

                val intent = Intent()
                intent.action = BaseActivity.CONNECTION_ACTION
                App.appContext?.sendBroadcast(intent)
                throw IOException("")
            }
            return chain.proceed(chain.request())
        }
    }

}
