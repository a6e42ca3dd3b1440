/*
 * Computes a score from a formula string. Placeholders such as ${swipes} and ${candySum} are
 * replaced with the given values and spaces are removed. The result is evaluated with a value
 * stack and an operator stack supporting + - * / ^ and parentheses. An empty formula returns
 * candySum unchanged.
 */
package com.privetec.android.speakerswire.games.candyrush

import com.c.a.a_2
import java.util.Stack
import kotlin.math.pow

object FormulaEvaluator {

    private fun replaceAll(input: String, target: String, replacement: String): String {
        var result = input
        // String.replace already swaps every occurrence, so unless the replacement contains the
        // target the loop ends after one pass.
        while (result.contains(target)) {
            result = input.replace(target, replacement)
        }
        return result
    }

    fun evaluate(
        swipeCount: Int,
        candySum: Double,
        specialCandySum: Double,
        lifeConsumed: Boolean,
        lifeConsumeMultiplier: Double,
        formula: String
    ): Double {
        a_2.b(javaClass.simpleName, "input data $swipeCount $candySum $specialCandySum $lifeConsumed $lifeConsumeMultiplier $formula")
        if (formula.isEmpty()) {
            return candySum
        }
        var eq = formula
        eq = replaceAll(eq, "\${swipes}", swipeCount.toString())
        eq = replaceAll(eq, "\${candySum}", candySum.toString())
        eq = replaceAll(eq, "\${specialCandySum}", specialCandySum.toString())
        eq = replaceAll(eq, "\${lifeConsumed}", if (lifeConsumed) "1" else "0")
        eq = replaceAll(eq, "\${lifeConsumeMultiplier}", lifeConsumeMultiplier.toString())
        eq = replaceAll(eq, " ", "")
        var i = 0
        val tokens = eq.toCharArray()

        val values = Stack<Double>()
        val ops = Stack<Char>()

        while (i < tokens.size) {
            // Current token is a number, push it to stack for numbers
            if (isDigit(tokens[i])) {
                val sbuf = StringBuffer()
                // There may be more than one digits in number with or without decimal points
                while (i < tokens.size && (isDigit(tokens[i]) || isDecimalPoint(tokens[i]))) {
                    if (isDecimalPoint(tokens[i])) {
                        if (!(i < tokens.size - 1 && isDigit(tokens[i + 1]))) {
                            i++
                            continue
                        }
                    }
                    sbuf.append(tokens[i])
                    i++
                }
                // i now points at the character after the number, which the branches below handle
                // in this same pass.
                values.push(sbuf.toString().toDouble())
                // The number may close the formula
                if (i >= tokens.size)
                    break
            }

            // Current token is an opening brace, push it to 'ops'
            if (tokens[i] == '(')
                ops.push(tokens[i])

            // Closing brace encountered, solve entire brace
            else if (tokens[i] == ')') {
                while (ops.peek() != '(')
                    values.push(applyOperator(ops.pop(), values.pop(), values.pop()))
                ops.pop()
            } else if (tokens[i] == '+' || tokens[i] == '-' ||
                    tokens[i] == '*' || tokens[i] == '/' || tokens[i] == '^') {
                // Apply stacked operators of equal or higher precedence first, so operators of
                // equal precedence run left to right, except power, which runs right to left.
                while (!ops.isEmpty() && takesPrecedence(tokens[i], ops.peek()))
                    // With 8-3-2 the second minus first reduces 8-3 to 5, giving 3; with 2^3^2 the
                    // stack keeps both powers and gives 2^9 = 512.
                    values.push(applyOperator(ops.pop(), values.pop(), values.pop()))
                ops.push(tokens[i])
            }
            // Any other character, such as letters left from an unknown placeholder, falls through
            // and is skipped.
            i++
        }

        while (!ops.isEmpty()) {
            values.push(applyOperator(ops.pop(), values.pop(), values.pop()))
        }
        return values.pop()
    }

    /**
     * Stack pops give the right operand first, hence parameter b before a; dividing by zero throws
     * UnsupportedOperationException instead of returning infinity.
     */
    private fun applyOperator(operator: Char, b: Double, a: Double): Double {
        return when (operator) {
            '+' -> a + b
            '-' -> a - b
            '*' -> a * b
            '/' -> if (b == 0.0) throw UnsupportedOperationException("Cannot divide by zero") else a / b
            '^' -> a.pow(b)
            else -> 0.0
        }
    }

    private fun isDigit(ch: Char): Boolean {
        return ch in '0'..'9'
    }

    private fun isDecimalPoint(ch: Char): Boolean {
        return ch == '.'
    }

    /**
     * Returns true when the stacked operator t2 should be applied before pushing t1; for 2+3*4,
     * '*' over '+' is false, so the product is built first and the result is 14.
     */
    private fun takesPrecedence(t1: Char, t2: Char): Boolean {
        if (t2 == '(' || t2 == ')')
            return false
        return if (t1 == '^' &&
                (t2 == '^' || t2 == '*' || t2 == '/' || t2 == '+' || t2 == '-')) {
            false
        } else if ((t1 == '*' || t1 == '/') &&
                (t2 == '+' || t2 == '-')) {
            false
        } else {
            true
        }
    }
}
