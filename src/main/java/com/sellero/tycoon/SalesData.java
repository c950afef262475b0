/*
 * Groups revenue, weeks left, a sold count and an active flag with one final TouchHandler.
 */
package com.sellero.tycoon;

class SalesData {

    long revenue;
    int weeksLeft;
    int sold;
    boolean active;
    final TouchHandler studio;

    SalesData(TouchHandler s) {
        this.studio = s;
    }
}
