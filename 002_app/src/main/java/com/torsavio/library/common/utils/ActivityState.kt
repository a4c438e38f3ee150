/*
 * Pairs a State value with a nullable list of nullable Activity references; both fields stay
 * mutable after construction.
 */
package com.torsavio.library.common.utils

import android.app.Activity

/**
 * 当前页面情况
 *
 */
class ActivityState {
    constructor(state: State, activities: ArrayList<Activity?>?) {
        this.state = state
        this.activities = activities
    }

    /**
     * 当前状态
     */
    var state: State
    /**
     * 当前存活页面
     */
    var activities: ArrayList<Activity?>?

}
