/*
 * Extension factories that build an ActivityViewBindingProperty from a binder lambda. The
 * overloads taking a View-based factory funnel into the first one. They bind either to a view the
 * caller supplies or to the view with containerId that is looked up in the activity.
 */
package com.tordeto.create.utils

import android.view.View

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

fun <A : AppCompatActivity, T : ViewBinding> AppCompatActivity.viewBindingActivity(
    viewBinder: (A) -> T
): ViewBindingProperty<A, T> =
    ActivityViewBindingProperty(viewBinder)

fun <A : AppCompatActivity, T : ViewBinding> AppCompatActivity.viewBindingActivity(
    viewBinderFactory: (View) -> T,
    viewProvider: (A) -> View
): ViewBindingProperty<A, T> =
    viewBindingActivity { activity -> viewBinderFactory(viewProvider(activity)) }

fun <A : AppCompatActivity, T : ViewBinding> AppCompatActivity.viewBindingActivity(
    viewBinderFactory: (View) -> T,
    @IdRes containerId: Int
): ViewBindingProperty<A, T> =
    viewBindingActivity { activity -> viewBinderFactory(activity.findViewById(containerId)) }
