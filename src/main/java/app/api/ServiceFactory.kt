package app.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ServiceFactory {

    fun createServices(): ApiServices {
        // The logging interceptor is configured but never added to the client
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

        // A single client is shared by both Retrofit instances, so its connection pool and any
        // settings added here apply to both services.
        val client = OkHttpClient.Builder()
            .build()

        // The system property server.url, when set, points both services at one other host.
        // Retrofit requires each base URL to end with "/"; relative endpoint paths such as
        // "workouts" resolve against it.
        val backendInterface = Retrofit.Builder()
            .baseUrl(System.getProperty("server.url", "https://api.backend-service.example/"))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(BackendApi::class.java)

        val mealInterface = Retrofit
            .Builder()
            .baseUrl(System.getProperty("server.url", "https://api.plan-service.example/"))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(MealApi::class.java)

        return ApiServices(backendInterface, mealInterface)
    }

}
