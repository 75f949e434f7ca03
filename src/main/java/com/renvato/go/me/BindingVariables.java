package com.renvato.go.me;

//数据绑定变量 id
public class BindingVariables {
    /**
     * Variable id that the register and set-password screens return from onBindVariableId.
     */
    public static final int viewModelId = 1;
    /**
     * The same variable under the name the binding classes use.
     */
    public static final int viewModel = 1;
}
