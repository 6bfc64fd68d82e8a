package proxy.fetch

// Cancels the dispatcher's queued and running calls whose request tag equals [tag].
fun zh.a0_2.cancelWhere(tag: String){

    p().m().forEach {
        if(it.f().j() == tag) it.cancel()
    }

    // Both collections are scanned, so a matching call is cancelled wherever it sits.
    p().n().forEach {
        if(it.f().j() == tag) it.cancel()
    }
}
