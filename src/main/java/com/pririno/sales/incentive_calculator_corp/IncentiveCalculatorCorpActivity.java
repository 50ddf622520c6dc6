package com.pririno.sales.incentive_calculator_corp;

import com.pririno.sales.incentive_calculator.IncentiveCalculatorActivity;

/**
 * Incentive calculator opened from the corporate drawer. It is the same screen as the state one,
 * which already branches on AppConstants.isCorporate; its own binding sets the same
 * (public) bound fields of IncentiveCalculatorActivity.
 */
public class IncentiveCalculatorCorpActivity extends IncentiveCalculatorActivity {
}
