package io.legado.app.ui.main

import androidx.appcompat.app.AppCompatActivity
import io.legado.app.R

/** The launcher: shows FindFragment (see activity_main). */
class MainActivity : AppCompatActivity(R.layout.activity_main)
