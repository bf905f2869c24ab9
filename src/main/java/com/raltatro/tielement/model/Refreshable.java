package com.raltatro.tielement.model;

public interface Refreshable {
    void refresh();
}
