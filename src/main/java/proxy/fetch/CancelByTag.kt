package proxy.fetch

// Cancels the dispatcher's queued and running calls whose request tag equals [tag].
fun okhttp3.OkHttpClient.cancelWhere(tag: String){

    dispatcher.queuedCalls().forEach {
        if(it.request().tag() == tag) it.cancel()
    }

    // Both collections are scanned, so a matching call is cancelled wherever it sits.
    dispatcher.runningCalls().forEach {
        if(it.request().tag() == tag) it.cancel()
    }
}
