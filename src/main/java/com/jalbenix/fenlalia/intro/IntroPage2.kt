/*
 * Supplies one pager page: inflates intro_screen_2 into the container without attaching it, and
 * adds no behaviour of its own.
 */
package com.jalbenix.fenlalia.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalbenix.fenlalia.R

class IntroPage2 : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.intro_screen_2, container, false)
}
