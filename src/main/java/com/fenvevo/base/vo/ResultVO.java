/*
 * Uniform response envelope with a numeric code, a type label, a message and a data payload, built
 * through static factories and returned by controllers such as the code-generation one. Codes are
 * 0 for success, 1 for warning, 2 for error and -1 for timeout. The last two are both typed
 * "error", so callers must read the code, not the type, to tell them apart.
 */
package com.fenvevo.base.vo;

import java.util.List;

public class ResultVO<E> {

    private Integer code;
    private String type;
    private String message;
    /**
     * Declared as Object, so the generic parameter E only constrains setList and set.
     */
    private Object data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Builds on the no-argument success, so code 0 and its fixed message are kept while a payload
     * is attached.
     */
    public static ResultVO success(Object object) {
        ResultVO vo = ResultVO.success();
        vo.setData(object);
        return vo;
    }

    public static ResultVO success() {
        ResultVO vo = new ResultVO();
        vo.setCode(0);
        vo.setType("success");
        vo.setMessage("操作成功");
        return vo;
    }

    public static ResultVO warn(String message) {
        ResultVO vo = new ResultVO();
        vo.setCode(1);
        vo.setType("warning");
        vo.setMessage(message);
        return vo;
    }

    public static ResultVO timeout(String message) {
        ResultVO vo = new ResultVO();
        vo.setCode(-1);
        vo.setType("error");
        vo.setMessage(message);
        return vo;
    }

    public static ResultVO error(String message) {
        ResultVO vo = new ResultVO();
        vo.setCode(2);
        vo.setType("error");
        vo.setMessage(message);
        return vo;
    }

    public ResultVO setList(List<E> list) {
        this.setData(list);
        return this;
    }
    public ResultVO set(E t) {
        this.setData(t);
        return this;
    }

}
