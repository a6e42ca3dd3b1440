package com.privetec.android.speakerswire.games.p2p

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirestoreConfigRepo {

    /**
     * to get url of p2p refer n earn banner
     *
     * @param bannerLiveData liveData to set value of banner url
     *
     * @return Task as a result of fetching banner url from firebase.
     */
    suspend fun fetchP2pReferNEarnBannerImageUrl(bannerLiveData: MutableLiveData<String?>): Task<DocumentSnapshot> {
        // The listener writes into the LiveData, and the Task is also returned so callers can
        // track completion.
        return withContext(Dispatchers.IO) {
            FirebaseFirestore.getInstance()
                .collection("/mobile-app-config/pay2play/images")
                .document("refer-n-earn").get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val document = task.result
                        // A missing document or a banner field that is not a String leaves the
                        // LiveData unchanged.
                        val bannerUrl = document?.get("banner") as? String ?: return@addOnCompleteListener
                        bannerLiveData.postValue(bannerUrl)
                    }
                }
        }
    }

    companion object Companion {
        /**
         * One shared instance, created on first access.
         */
        private val instanceLazy: Lazy<FirestoreConfigRepo> = lazy { InstanceHolder.instance }

        val instance: FirestoreConfigRepo
            get() = instanceLazy.value
    }

    private object InstanceHolder {
        val instance = FirestoreConfigRepo()
    }

}
