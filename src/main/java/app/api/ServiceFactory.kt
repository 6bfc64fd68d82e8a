package app.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceFactory {

    fun createServices(): ApiServices {
        // The logging interceptor is configured but never added to the client
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

        // A single client is shared by both Retrofit instances, so its connection pool and any
        // settings added here apply to both services.
        val client = OkHttpClient.Builder()
            .build()

        // Retrofit requires each base URL to end with "/"; relative endpoint paths such as
        // "workouts" resolve against it.
        val backendInterface = Retrofit.Builder()
            .baseUrl("https://api.backend-service.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BackendApi::class.java)

        val mealInterface = Retrofit
            .Builder()
            .baseUrl("https://api.plan-service.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MealApi::class.java)

        return ApiServices(backendInterface, mealInterface)
    }

}
