/*
 * Launcher activity that hosts MineFragment in the flContainer view of activity_main.
 */
package com.miririo.mod_main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.miririo.mod_main.module.main.fragment.MineFragment

/**
 * The launcher: shows the Mine tab.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores MineFragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContainer, MineFragment()).commit()
        }
    }
}
