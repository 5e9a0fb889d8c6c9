/*
 * Starts the floating service on the given fragment, then saves "floating_enabled" as true.
 */
package com.renbera.aiwanji.navigation

class EnableFloatingAction(
    private val fragment: AssistantActivity.FloatingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.startFloatingService()
        fragment.saveSettings("floating_enabled", true)
    }
}
