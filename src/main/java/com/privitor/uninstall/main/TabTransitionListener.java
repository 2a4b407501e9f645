package com.privitor.uninstall.main;

import m1.f_2;

import z8.e_2;

/**
 * Registered on the tab transition in switchTab. Every callback except c passes its argument to
 * e_2.i, and none of them changes state.
 */
public final class TabTransitionListener implements f_2.d_2 {
    @Override
    public final void a(f_2 transition) {
        e_2.i(transition, "transition");
    }

    @Override
    public final void b(f_2 transition) {
        e_2.i(transition, "transition");
    }

    @Override
    public final void c(f_2 transition) {
    }

    @Override
    public final void d(f_2 transition) {
        e_2.i(transition, "transition");
    }

    @Override
    public final void e(f_2 transition) {
        e_2.i(transition, "transition");
    }
}
