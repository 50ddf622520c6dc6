/*
 * Three states a report row can be in; every row class here starts at CLOSED.
 */
package com.pririno.sales.bean;

public enum States {
    CLOSED, OPENED, EMPTY
}
