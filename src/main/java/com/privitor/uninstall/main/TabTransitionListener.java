package com.privitor.uninstall.main;

import androidx.transition.Transition;

import z8.e_2;

/**
 * Registered on the tab transition in switchTab. Every callback except onTransitionPause passes its
 * argument to e_2.i, and none of them changes state.
 */
public final class TabTransitionListener implements Transition.TransitionListener {
    @Override
    public final void onTransitionCancel(Transition transition) {
        e_2.i(transition, "transition");
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        e_2.i(transition, "transition");
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        e_2.i(transition, "transition");
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        e_2.i(transition, "transition");
    }
}
