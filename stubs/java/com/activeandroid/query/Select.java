// Stand-in for ActiveAndroid's Select (library not served): starts a query of all columns of a model's table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
