/*
 * Resets the play-all service by binding to it with BIND_AUTO_CREATE, which creates it if needed.
 * Once connected, it calls reset and unbinds right away. The reset runs later in
 * onServiceConnected, not inside execute.
 */
package com.cydelix.mobile.android.core.presentation.base.commands

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.cydelix.mobile.android.core.presentation.playall.ReviewItemPlayAllService

class ResetPlayAllCommandImpl(private val context: Context) : ResetPlayAllCommand {

    override fun execute() {
        val serviceIntent = Intent(context, ReviewItemPlayAllService::class.java)
        context.bindService(
            serviceIntent,
            object : ServiceConnection {
                override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
                    // The service must return this binder type, otherwise the cast throws.
                    val binder = service as ReviewItemPlayAllService.ReviewItemPlayAllServiceBinder
                    binder.service.reset()
                    // Unbinding after the reset ends this one-off connection instead of leaving
                    // the service bound.
                    context.unbindService(this)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                }
            },
            Context.BIND_AUTO_CREATE
        )
    }
}
