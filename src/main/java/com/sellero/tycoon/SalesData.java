package com.sellero.tycoon;

/**
 * Sales counters for one studio; the studio reference is fixed at construction.
 */
class SalesData {

    long revenue;
    int weeksLeft;
    int sold;
    boolean active;
    final Studio studio;

    SalesData(Studio s) {
        this.studio = s;
    }
}
