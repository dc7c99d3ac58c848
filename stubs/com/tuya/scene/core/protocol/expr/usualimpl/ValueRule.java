// Stand-in for the vendor scene SDK's value rule: a condition expression ["$kind", operator, value]
// comparing a weather kind or a data point ("dpN") with a number.
package com.tuya.scene.core.protocol.expr.usualimpl;

import java.util.Arrays;
import java.util.List;

public final class ValueRule {
    private final List<Object> expr;

    private ValueRule(List<Object> expr) { this.expr = expr; }

    public static ValueRule newInstance(String subType, String operator, int value) {
        return new ValueRule(Arrays.asList("$" + subType, operator, value));
    }

    public List<Object> getExpr() { return expr; }
}
