/*
 * Exposes PageFdicBinding's inflate function as a singleton value and hands each call to it
 * unchanged.
 */
package com.banking.bankinglibrary.activities.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.PageFdicBinding

private object FdicLayoutInflater : (LayoutInflater, ViewGroup?, Boolean) -> PageFdicBinding by PageFdicBinding::inflate
