// Stand-in for Firebase Messaging (a push service, not rebuilt here): a topic subscription
// completes at once and successfully.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    fun subscribeToTopic(topic: String): Task<Void?> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseMessaging()

        fun getInstance() = instance
    }
}
