/*
 * Handles sign-in and account endpoints. The password paths pass the request's SysUser through
 * SessionProvider.encrypt, look it up by example with SysUserService.findList, and take the first
 * match. Only /login then derives a token from the user id and the configured salt, registers the
 * session under it, and returns the token with its timeout. Every successful login variant runs
 * setRoleAndOrg to attach role ids and the first role's name before returning the user. Other
 * endpoints proxy a mini-app code exchange, end a session, change a password and send SMS codes.
 */
package com.fenvevo.sys.common;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.fenvevo.base.AbstractController;
import com.fenvevo.base.config.ConfigSysProperties;
import com.fenvevo.base.util.EncryptUtils;
import com.fenvevo.base.util.SmsUtils;
import com.fenvevo.base.vo.ResultVO;
import com.fenvevo.sys.RequestFilter;
import com.fenvevo.sys.SessionProvider;
import com.fenvevo.sys.role.SysRole;
import com.fenvevo.sys.role.SysRoleService;
import com.fenvevo.sys.user.SysUser;
import com.fenvevo.sys.user.SysUserService;
import com.fenvevo.sys.userrole.SysUserRole;
import com.fenvevo.sys.userrole.SysUserRoleService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
public class LoginController extends AbstractController<SysUserService, SysUser> {

    @Autowired
    ConfigSysProperties config;

    @Autowired
    SysUserService sysUserService;

    @Autowired
    SysUserRoleService sysUserRoleService;

    @Autowired
    SysRoleService sysRoleService;

    @Autowired
    SessionProvider sessionProvider;

    @Autowired
    RestTemplate restTemplate;

    /** Base address of WeChat's API */
    @Value("${config.wechat.api-base:https://api.weixin.qq.com}")
    String wechatApiBase;

    @GetMapping("/version")
    public ResultVO version() {
        // Always answers with the fixed pair version=java.
        Map<String, String> version = new HashMap<>();
        version.put("version", "java");
        return success(version);
    }

    /**
     * Code to session.
     * If its a wechat mini app that need to get the openid, it will be invoked,
     */
    @GetMapping("/code2session")
    public ResultVO code2session(String appid, String secret, String js_code) {
        // Values go in as URI template variables, so RestTemplate expands and encodes them into
        // the query string. Keys absent from the remote reply come back as null, and the pair is
        // nested under a data key.
        Map<String, String> param = new HashMap<>();
        param.put("appid", appid);
        param.put("secret", secret);
        param.put("js_code", js_code);
        String body = restTemplate.getForObject(wechatApiBase + "/sns/jscode2session?appid={appid}&secret={secret}&js_code={js_code}", String.class, param);

        JSONObject jsonObject = JSONUtil.parseObj(body);
        Map<String, String> session = new HashMap<>();
        session.put("session_key", jsonObject.getStr("session_key"));
        session.put("openid", jsonObject.getStr("openid"));

        Map<String, Map<String, String>> result = new HashMap<>();
        result.put("data", session);

        return success(result);
    }

    @GetMapping("/timeout")
    public ResultVO timeout() {
        return ResultVO.timeout("Session Timeout!");
    }

    @GetMapping("/logout")
    public ResultVO logout(HttpServletRequest request) {
        // The token is read from the request by RequestFilter, the same token that /login
        // registered with create.
        sessionProvider.invalidate(RequestFilter.getToken(request));
        return success();
    }

    /**
     * Change the password.
     * It only changes the user's password, there is no set role or org information.
     */
    @PostMapping("/password")
    public ResultVO changePwd(@RequestBody SysUser user) {
        // After encrypt, the username and old password on the body act as the lookup filter, so
        // the lookup compares against the stored form.
        if (StringUtils.isEmpty(user.getNewPassword())) {
            return warn("新密码不能设置为空");
        }

        sessionProvider.encrypt(user);

        List<SysUser> list = this.sysUserService.findList(user);
        if (list.isEmpty()) {
            return warn("用户名或密码不正确");
        } else if (list.size() == 1) {
            SysUser first = list.get(0);
            // The new password is encrypted separately and set on the loaded record, not the
            // request body, so no other field of the request is written.
            first.setPassword(sessionProvider.encrypt(user.getNewPassword()));
            this.sysUserService.modify(first);
            return success();
        } else {
            return warn("More than one user found.");
        }
    }

    @PostMapping("sms/code")
    public ResultVO sendSmsCode(@RequestBody SysUser sysUser) {
        String phone = sysUser.getMobile();
        // A return of -1 means a code was requested too recently for this phone, and no SMS is
        // sent.
        int code = SmsUtils.randomCodeGenerate(phone);
        if (code == -1) {
            return warn("过于频繁，请稍后发送");
        }
        // code send to mobile.
        SmsUtils.sendSmsCode(phone, String.valueOf(code));
        return success();
    }

    @PostMapping(value = "/m/login", produces = "application/json")
    public ResultVO mobileLogin(@RequestBody SysUser user) {
        // Unlike /login, both fields must be non-empty. No token or session is created; only the
        // user with role data is returned.
        if (StringUtils.isEmpty(user.getUsername()) || StringUtils.isEmpty(user.getPassword())) {
            return warn("用户名或密码不正确");
        }

        sessionProvider.encrypt(user);

        List<SysUser> list = this.sysUserService.findList(user);
        if (list.isEmpty()) {
            return warn("用户名或密码不正确");
        } else {
            SysUser first = list.get(0);
            setRoleAndOrg(first);
            return success(first);
        }
    }

    /**
     * Unified login method for account and sms validation mode.
     */
    @PostMapping(value = "/uni/login", produces = "application/json")
    public ResultVO uniLogin(@RequestBody SysUser user) {
        // A non-null smsCode selects SMS mode, where the code check replaces password encryption.
        // Otherwise the password is encrypted before the lookup.
        if (user.getSmsCode() != null) {
            if (!SmsUtils.isValid(user.getMobile(), user.getSmsCode())) {
                return warn("验证码不正确");
            }
        } else {
            sessionProvider.encrypt(user);
        }
        List<SysUser> list = sysUserService.findList(user);
        if (list.isEmpty()) {
            return warn("账号或密码不正确");
        } else {
            SysUser first = list.get(0);
            setRoleAndOrg(first);
            return success(first);
        }
    }

    /**
     * Sets role data only. With no role rows, roleIds becomes an empty list and roleId and
     * roleName stay as loaded.
     */
    private void setRoleAndOrg(SysUser user) {
        // Return role information when login
        SysUserRole param = new SysUserRole();
        param.setUserId(user.getId());
        List<SysUserRole> roleList = sysUserRoleService.findList(param);

        // Id order follows findList, so the first row decides the current role below.
        List<Integer> roleIds = roleList.stream().map(o -> o.getRoleId()).collect(Collectors.toList());

        user.setRoleIds(roleIds);

        // Choose the first one as current role id
        if (roleIds.size() > 0) {
            SysRole roleParam = new SysRole();
            roleParam.setId(roleIds.get(0));

            user.setRoleId(roleIds.get(0));
            // Find role by id
            this.sysRoleService.get(roleParam).ifPresent(role -> user.setRoleName(role.getName()));
        }
    }

    @PostMapping(value = "/login", produces = "application/json")
    public ResultVO login(@RequestBody SysUser user) {
        //////////////////////////////////////////////////////////
        // Encrypted password is stored in database.
        sessionProvider.encrypt(user);

        List<SysUser> list = this.sysUserService.findList(user);
        if (list.isEmpty()) {
            return warn("用户名或密码不正确");
        } else {
            // Generate token
            // Token is from user id.
            user = list.get(0);
            // Token text is the user id encrypted with the configured salt, so it depends only on
            // the id and the salt.
            String token = EncryptUtils.encrypt(String.valueOf(user.getId()), config.getSalt());

            // Store the user information in session store
            sessionProvider.create(token, user);

            // Role fields are set after create has been called with this same user object.
            setRoleAndOrg(user);

            // Pass information of token and user to client
            Map<String, Object> m = new HashMap<>();
            // The client receives the token together with the session timeout from configuration.
            m.put("token", new Token(token, config.getSessionTimeout()));
            m.put("user", user);

            return success().set(m);
        }
    }

    /**
     * Value holder serialised into the login reply. Its getters expose token and timeout as JSON
     * properties.
     */
    static class Token {
        String token;
        int timeout;

        public Token(String token, int timeout) {
            this.token = token;
            this.timeout = timeout;
        }

        public String getToken() {
            return token;
        }

        public int getTimeout() {
            return timeout;
        }
    }
}
