/*
 * Carries a single public name string, set by the constructor or directly, and prints it in
 * toString.
 */
package com.obverex.dlexchange.model;

public class TestModel {

    public String name;

    public TestModel() {
    }
    public TestModel(String name){
        this.name = name;
    }

    @Override
    public String toString() {
        return "TestModel{" +
                "name='" + name + '\'' +
                '}';
    }
}
