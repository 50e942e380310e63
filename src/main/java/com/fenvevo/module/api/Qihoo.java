/*
 * Serves fixed JSON replies for a set of endpoints under /api/v1.0/intelligence, each full path
 * being the class prefix joined with the method path. Each handler takes no parameters, so no
 * request body, query or header is read. Each one parses a string literal with Hutool's
 * JSONUtil.parse on every call and returns the result, which Spring writes as the response body.
 * No state is shared and no call order is needed. Every literal uses the same envelope, a context
 * object holding timestamp, message and status next to a data member whose shape differs per
 * endpoint.
 */
package com.fenvevo.module.api;

import cn.hutool.json.JSONUtil;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 情报前端所用接口的固定mock数据
 */
@RestController
@RequestMapping("/api/v1.0/intelligence")
public class Qihoo {

    /**
     * Answers POST /api/v1.0/intelligence/user/login. The method declares no parameters, so a
     * submitted username or password is never read or checked, and every caller gets the same
     * account record whatever it sends.
     */
    @PostMapping("/user/login")
    public Object login(){
        // The data object describes one account: id 20, username admin, role and nickname both
        // 管理员, status 正常, with phone and createTime given as JSON null. The \n and \t pieces in
        // the literal only lay out the text for reading; the parser skips that whitespace. Because
        // parsing happens here, inside the handler, a broken quote or comma in this literal is not
        // noticed at startup and only fails when the endpoint is called. The context status 200 is
        // a body field, separate from the HTTP status, which stays at the default for a normal
        // return.
        return JSONUtil.parse("{\n" +
                "\t\"context\": {\n" +
                "\t\t\"timestamp\": 1600141869394,\n" +
                "\t\t\"message\": \"OK\",\n" +
                "\t\t\"status\": 200\n" +
                "\t},\n" +
                "\t\"data\": {\n" +
                "\t\t\"role\": \"管理员\",\n" +
                "\t\t\"phone\": null,\n" +
                "\t\t\"createTime\": null,\n" +
                "\t\t\"nickname\": \"管理员\",\n" +
                "\t\t\"id\": 20,\n" +
                "\t\t\"email\": \"admin@company.example\",\n" +
                "\t\t\"status\": \"正常\",\n" +
                "\t\t\"username\": \"admin\"\n" +
                "\t}\n" +
                "}");
    }

    /**
     * Answers POST /api/v1.0/intelligence/firstpage/addhistory. Nothing is stored, and the reply
     * does not change between calls.
     */
    @PostMapping("/firstpage/addhistory")
    public Object addhistory(){
        // data holds a single flag, isAdd set to the number 1, returned whether or not anything
        // was sent in the request.
        return JSONUtil.parse("{\n" +
                "\t\"context\": {\n" +
                "\t\t\"timestamp\": 1600141869514,\n" +
                "\t\t\"message\": \"OK\",\n" +
                "\t\t\"status\": 200\n" +
                "\t},\n" +
                "\t\"data\": {\n" +
                "\t\t\"isAdd\": 1\n" +
                "\t}\n" +
                "}");
    }

    /**
     * Answers POST /api/v1.0/intelligence/user/power with the navigation tree for the caller. No
     * user identity is read, so every caller receives the same tree, and every node's isPass is
     * the string "1", not a boolean or number.
     */
    @PostMapping("/user/power")
    public Object power(){
        // MENU_LIST is a tree of nodes shaped as attributes (outsideIcon, router, title,
        // outSideRouter, target), isPass and children, where a leaf has an empty children array.
        // There are three top-level nodes. The first, /intelligence-acquisition, has one child
        // /intelligence-acquisition/natural-language with seven leaves. /intelligence has three
        // leaves and /system-management has two, which makes 12 leaves. Each child's router
        // extends its parent's path; for example, /intelligence-acquisition/natural-language/ocr
        // sits under /intelligence-acquisition/natural-language. Ten of these leaf routes and
        // titles reappear in the rightmenu literal, so renaming a route means editing both
        // strings.
        return JSONUtil.parse("{\n" +
                "\t\"context\": {\n" +
                "\t\t\"timestamp\": 1600857589544,\n" +
                "\t\t\"message\": \"OK\",\n" +
                "\t\t\"status\": 200\n" +
                "\t},\n" +
                "\t\"data\": {\n" +
                "\t\t\"MENU_LIST\": [{\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\"router\": \"/intelligence-acquisition\",\n" +
                "\t\t\t\t\"title\": \"开放应用\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": [{\n" +
                "\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language\",\n" +
                "\t\t\t\t\t\"title\": \"自然语言处理\",\n" +
                "\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\"children\": [{\n" +
                "\t\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/entity-recognition\",\n" +
                "\t\t\t\t\t\t\"title\": \"实体识别\",\n" +
                "\t\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t\t},\n" +
                "\t\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\t\"children\": []\n" +
                "\t\t\t\t}, {\n" +
                "\t\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/emotion\",\n" +
                "\t\t\t\t\t\t\"title\": \"情感分析\",\n" +
                "\t\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t\t},\n" +
                "\t\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\t\"children\": []\n" +
                "\t\t\t\t}, {\n" +
                "\t\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/text-summary\",\n" +
                "\t\t\t\t\t\t\"title\": \"文本摘要\",\n" +
                "\t\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t\t},\n" +
                "\t\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\t\"children\": []\n" +
                "\t\t\t\t}, {\n" +
                "\t\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/text-categorization\",\n" +
                "\t\t\t\t\t\t\"title\": \"文本分类\",\n" +
                "\t\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t\t},\n" +
                "\t\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\t\"children\": []\n" +
                "\t\t\t\t}, {\n" +
                "\t\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/text-clustering\",\n" +
                "\t\t\t\t\t\t\"title\": \"文本聚类\",\n" +
                "\t\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t\t},\n" +
                "\t\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\t\"children\": []\n" +
                "\t\t\t\t}, {\n" +
                "\t\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/key-words\",\n" +
                "\t\t\t\t\t\t\"title\": \"关键词提取\",\n" +
                "\t\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t\t},\n" +
                "\t\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\t\"children\": []\n" +
                "\t\t\t\t}, {\n" +
                "\t\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/ocr\",\n" +
                "\t\t\t\t\t\t\"title\": \"OCR服务\",\n" +
                "\t\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t\t},\n" +
                "\t\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\t\"children\": []\n" +
                "\t\t\t\t}]\n" +
                "\t\t\t}]\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\"router\": \"/intelligence\",\n" +
                "\t\t\t\t\"title\": \"情报应用\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": [{\n" +
                "\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\"router\": \"/intelligence/main\",\n" +
                "\t\t\t\t\t\"title\": \"智能笔录分析\",\n" +
                "\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\"children\": []\n" +
                "\t\t\t}, {\n" +
                "\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\"router\": \"/intelligence/contract\",\n" +
                "\t\t\t\t\t\"title\": \"智能合同审核\",\n" +
                "\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\"children\": []\n" +
                "\t\t\t}, {\n" +
                "\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\"router\": \"/intelligence/public-opinion\",\n" +
                "\t\t\t\t\t\"title\": \"情报监控系统\",\n" +
                "\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\"children\": []\n" +
                "\t\t\t}]\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\"router\": \"/system-management\",\n" +
                "\t\t\t\t\"title\": \"系统管理\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": [{\n" +
                "\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\"router\": \"/system-management/user\",\n" +
                "\t\t\t\t\t\"title\": \"用户管理\",\n" +
                "\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\"children\": []\n" +
                "\t\t\t}, {\n" +
                "\t\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\t\"router\": \"/system-management/character\",\n" +
                "\t\t\t\t\t\"title\": \"角色管理\",\n" +
                "\t\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\t\"children\": []\n" +
                "\t\t\t}]\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}");
    }

    /**
     * Answers GET /api/v1.0/intelligence/firstpage/infoflow with a list of text items.
     */
    @GetMapping("/firstpage/infoflow")
    public Object infoflow(){
        // data is an array of nine items, each with date, moduleSource, infoSource, content, title
        // and keyWords. date is a string in yyyy-MM-dd HH:mm:ss form, not a number, and the items
        // are returned in literal order without any sorting. keyWords is a single string split by
        // semicolons, so a client must split "检查;监管;门克庆" itself to get three words. The doubled
        // backslash in \\r\\n becomes the JSON escape \r\n, so the parsed content holds real line
        // breaks. In one title, \\\\ turns into \\ in JSON, which leaves a single backslash in the
        // value. Several content values end in "..." and carry only an excerpt.
        return JSONUtil.parse("{\n" +
                "\t\"context\": {\n" +
                "\t\t\"timestamp\": 1600141876525,\n" +
                "\t\t\"message\": \"OK\",\n" +
                "\t\t\"status\": 200\n" +
                "\t},\n" +
                "\t\"data\": [{\n" +
                "\t\t\"date\": \"2020-08-24 09:53:32\",\n" +
                "\t\t\"moduleSource\": \"舆情监控处置应用\",\n" +
                "\t\t\"infoSource\": \"煤炭网\",\n" +
                "\t\t\"content\": \"煤炭人讯：近日，国家煤矿安全监察局在鄂尔多斯监察分局辖区红庆河煤矿和门克庆煤矿开展冲击地压灾害防治示范会诊检查。国家煤矿安监局科技装备司监察专员郑行周带队，科技装备司有关同志参加，聘请了辽宁大学潘一山教授、中煤科工集团齐庆新研究员、中国矿业大学窦林名教授等10人组织专家组，对红庆河和门克庆煤矿开展了为期4天的会诊检查。内蒙古煤矿安监局，内蒙古能源局、鄂尔多斯监察分局、市能源局全程参与了检查。\\r\\n\\r\\n首先，国家煤矿安监局郑行周一行到鄂尔多斯监察分局与分局全体监察员就冲击地压防治...\",\n" +
                "\t\t\"title\": \"国家煤矿安监局到鄂尔多斯分局开展冲击地压灾害防治示范会诊检查\",\n" +
                "\t\t\"keyWords\": \"检查;监管;门克庆\"\n" +
                "\t}, {\n" +
                "\t\t\"date\": \"2020-08-19 15:28:43\",\n" +
                "\t\t\"moduleSource\": \"舆情监控处置应用\",\n" +
                "\t\t\"infoSource\": \"微博\",\n" +
                "\t\t\"content\": \"我是中煤龙化矿业有限公司（原黑龙江省依兰煤矿）职工。我们公司资源枯竭即将面临摘牌（2017.6中旬）职工买断，给不多少钱！我们现在被分流到内蒙古鄂尔多斯市乌审旗图克镇门克庆煤矿做保洁工作，工资每天60/人，火车票补助每月200/人（让我们三个月休一次探亲假），伙食原先每人每月1050，自从去年伙食补助扣掉300元，现在只给750元。\\n\\n两千多公里的路程每人每月才给200，（三个月休一次探亲假），就是我们座硬板火车三个月600补助一个来回也不够啊？！\\n\\n我们去哪说理呢？\",\n" +
                "\t\t\"title\": \"中煤龙化  工人矛盾\",\n" +
                "\t\t\"keyWords\": \"补助\"\n" +
                "\t}, {\n" +
                "\t\t\"date\": \"2020-08-15 15:41:50\",\n" +
                "\t\t\"moduleSource\": \"舆情监控处置应用\",\n" +
                "\t\t\"infoSource\": \"微博\",\n" +
                "\t\t\"content\": \"鄂尔多斯乌审旗图克：三循系统排污管线改造#中天合创化工大检修L远山张三的微博视频\",\n" +
                "\t\t\"title\": \"三循系统排污管线改造#中天合创化工大检修\",\n" +
                "\t\t\"keyWords\": \"排污;改造\"\n" +
                "\t}, {\n" +
                "\t\t\"date\": \"2020-08-01 15:41:50\",\n" +
                "\t\t\"moduleSource\": \"舆情监控处置应用\",\n" +
                "\t\t\"infoSource\": \"微博\",\n" +
                "\t\t\"content\": \"#朔州爆料#【当心！朔州一男子因这事被行政拘留！】2020年6月30日，我大队民警在与市局食药支队民警联合检查中，发现中煤平朔集团公司安家岭矿内有一违规储存废弃机油的企业。随后，我大队民警将负责废机油储存保管工作的陈某某带回分局接受调查。经现场取证和询问案件知情人查明，该企业废机油储存保管工作由陈某某负责。根据《中华人民共和国治安管理处罚法》第三十条之规定，新开分局治安大队对陈某某给予行政拘留十日的处罚。via:朔州市公安局新开分局\",\n" +
                "\t\t\"title\": \"中煤平朔集团公司安家岭矿内有一违规储存废弃机油的企业\",\n" +
                "\t\t\"keyWords\": \"拘留;违规;废弃\"\n" +
                "\t}, {\n" +
                "\t\t\"date\": \"2020-08-19 15:33:34\",\n" +
                "\t\t\"moduleSource\": \"舆情监控处置应用\",\n" +
                "\t\t\"infoSource\": \"微博\",\n" +
                "\t\t\"content\": \"#朔州爆料#【当心！朔州一男子因这事被行政拘留！】2020年6月30日，我大队民警在与市局食药支队民警联合检查中，发现中煤平朔集团公司安家岭矿内有一违规储存废弃机油的企业。随后，我大队民警将负责废机油储存保管工作的陈某某带回分局接受调查。经现场取证和询问案件知情人查明，该企业废机油储存保管工作由陈某某负责。根据《中华人民共和国治安管理处罚法》第三十条之规定，新开分局治安大队对陈某某给予行政拘留十日的处罚。via:朔州市公安局新开分局\",\n" +
                "\t\t\"title\": \"中煤平朔集团公司安家岭矿内违规储存废弃机油企业\",\n" +
                "\t\t\"keyWords\": \"拘留;违规;废弃\"\n" +
                "\t}, {\n" +
                "\t\t\"date\": \"2020-07-19 15:41:50\",\n" +
                "\t\t\"moduleSource\": \"舆情监控处置应用\",\n" +
                "\t\t\"infoSource\": \"微博\",\n" +
                "\t\t\"content\": \"创力集团2020年7月7日发布公告称，上交所对控股股东及有关责任人予以监管关注；公司通过控股子公司向控股股东中煤集团提供借款，构成控股股东非经营性资金占用；上述行为违反证监会有关规则，且有关责任人均未能勤勉尽责，对公司的违规负有相应责任。\",\n" +
                "\t\t\"title\": \"公司通过控股子公司向控股股东中煤集团提供借款\",\n" +
                "\t\t\"keyWords\": \"监管;违反;违规\"\n" +
                "\t}, {\n" +
                "\t\t\"date\": \"2020-08-19 15:20:09\",\n" +
                "\t\t\"moduleSource\": \"舆情监控处置应用\",\n" +
                "\t\t\"infoSource\": \"微博\",\n" +
                "\t\t\"content\": \"中煤集团领导我CAO你大爷的，货就是不发了吗？\",\n" +
                "\t\t\"title\": \"中煤集团领导\",\n" +
                "\t\t\"keyWords\": \"中煤\"\n" +
                "\t}, {\n" +
                "\t\t\"date\": \"2020-05-08 10:15:02\",\n" +
                "\t\t\"moduleSource\": \"舆情监控处置应用\",\n" +
                "\t\t\"infoSource\": \"中国财经时报网\",\n" +
                "\t\t\"content\": \"近日本报接到来自内蒙古自治区鄂尔多斯市乌审旗图克镇葫芦素村六户日晒碱厂受害卖力人的实名举报信，反应中天合创能源有限责任公司煤炭分公司葫芦素煤矿违法排放超标矿井废水，造成项目地点地水资源严重污染，村团体日晒碱厂停产六年之久，给他们造成了无可挽回的经济损失。曾多次向旗、市等相关部分反应上述问题但到今朝为止问题始终得不到解决，无奈之下只好求助媒体。来信照登：列位媒体记者编辑你们好；我们是内蒙古鄂尔多斯市乌审旗图克镇葫芦素村六户日晒碱厂的代表，也是本地住民，现举报中天合创能源有限责任...\",\n" +
                "\t\t\"title\": \"置行政惩罚于掉臂，持续违法这样的企业违法底气从何而来\\\\中天*矿井\",\n" +
                "\t\t\"keyWords\": \"违法;污染;侵害\"\n" +
                "\t}, {\n" +
                "\t\t\"date\": \"2020-05-08 10:27:34\",\n" +
                "\t\t\"moduleSource\": \"舆情监控处置应用\",\n" +
                "\t\t\"infoSource\": \"自由亚洲电台\",\n" +
                "\t\t\"content\": \"内蒙古鄂尔多斯伊金霍洛旗札萨克镇的村民表示，该村约1400亩草场被政府以修建铁路和煤炭集装站为由强征。牧民说，当地煤矿将废料倾倒在草场，而化肥厂将污水直接排入查干淖尔湖，导致湖边的鸟禽大批死亡、几乎绝迹；当地村民因阻挠煤矿运煤车辆，与当局发生冲突。\\n\\n鄂尔多斯市伊金霍洛旗札萨克镇查干淖尔嘎查村民代表，因草场遭到地方政府强占、环境污染问题日趋严重，近期到呼和浩特，向内蒙古自治区政府递交请愿材料，并要求政府解决他们的生存问题。村民代表塔娜6月26日对自由亚洲电台记者说，该村14...\",\n" +
                "\t\t\"title\": \"鄂尔多斯村民阻煤矿倒垃圾爆冲突\",\n" +
                "\t\t\"keyWords\": \"煤矿;冲突;污染\"\n" +
                "\t}]\n" +
                "}");
    }

    /**
     * Answers GET /api/v1.0/intelligence/firstpage/counthistory with four counters for the first
     * page.
     */
    @GetMapping("/firstpage/counthistory")
    public Object counthistory(){
        // addDispute 0, useServiceNum 4352, unprocessedDispute 72 and disputeNum 76 are separate
        // literals. Nothing computes or links them, so changing one does not adjust the others;
        // for example, keeping unprocessedDispute no larger than disputeNum is up to whoever edits
        // the text.
        return JSONUtil.parse("{\n" +
                "\t\"context\": {\n" +
                "\t\t\"timestamp\": 1600141876582,\n" +
                "\t\t\"message\": \"OK\",\n" +
                "\t\t\"status\": 200\n" +
                "\t},\n" +
                "\t\"data\": {\n" +
                "\t\t\"addDispute\": 0,\n" +
                "\t\t\"useServiceNum\": 4352,\n" +
                "\t\t\"unprocessedDispute\": 72,\n" +
                "\t\t\"disputeNum\": 76\n" +
                "\t}\n" +
                "}");
    }

    /**
     * Answers GET /api/v1.0/intelligence/user/detail with an empty result instead of a user
     * record.
     */
    @GetMapping("/user/detail")
    public Object userDetail(){
        // Unlike the other replies, context.status here is 300 with the message 查询结果为空 and data is
        // JSON null, so a client must read the body status to tell this apart from a success. The
        // HTTP status is still the default one for a normal return. The literal is indented with
        // spaces instead of tabs, which makes no difference to parsing, and the key order in the
        // text differs from the other replies.
        return JSONUtil.parse("{\n" +
                "    \"data\": null,\n" +
                "    \"context\": {\n" +
                "        \"message\": \"查询结果为空\",\n" +
                "        \"timestamp\": 1600155245913,\n" +
                "        \"status\": 300\n" +
                "    }\n" +
                "}");
    }

    /**
     * Answers POST /api/v1.0/intelligence/firstpage/rightmenu with a flat shortcut list that
     * reuses routes from the power tree.
     */
    @PostMapping("/firstpage/rightmenu")
    public Object rightmenu(){
        // MENU_LIST1 holds ten nodes with the same node shape as MENU_LIST, each with an empty
        // children array. They are the three /intelligence leaves, in the order public-opinion,
        // contract, main (the reverse of the power tree), followed by the seven natural-language
        // leaves in tree order. The /system-management leaves are left out. Unlike the tree,
        // outsideIcon is filled in. It matches the last route segment in most entries, but
        // /intelligence/main uses "intelligence" and the OCR entry has an empty icon.
        return JSONUtil.parse("{\n" +
                "\t\"context\": {\n" +
                "\t\t\"timestamp\": 1600857589546,\n" +
                "\t\t\"message\": \"OK\",\n" +
                "\t\t\"status\": 200\n" +
                "\t},\n" +
                "\t\"data\": {\n" +
                "\t\t\"MENU_LIST1\": [{\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"public-opinion\",\n" +
                "\t\t\t\t\"router\": \"/intelligence/public-opinion\",\n" +
                "\t\t\t\t\"title\": \"情报监控系统\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": []\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"contract\",\n" +
                "\t\t\t\t\"router\": \"/intelligence/contract\",\n" +
                "\t\t\t\t\"title\": \"智能合同审核\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": []\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"intelligence\",\n" +
                "\t\t\t\t\"router\": \"/intelligence/main\",\n" +
                "\t\t\t\t\"title\": \"智能笔录分析\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": []\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"entity-recognition\",\n" +
                "\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/entity-recognition\",\n" +
                "\t\t\t\t\"title\": \"实体识别\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": []\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"emotion\",\n" +
                "\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/emotion\",\n" +
                "\t\t\t\t\"title\": \"情感分析\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": []\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"text-summary\",\n" +
                "\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/text-summary\",\n" +
                "\t\t\t\t\"title\": \"文本摘要\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": []\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"text-categorization\",\n" +
                "\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/text-categorization\",\n" +
                "\t\t\t\t\"title\": \"文本分类\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": []\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"text-clustering\",\n" +
                "\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/text-clustering\",\n" +
                "\t\t\t\t\"title\": \"文本聚类\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": []\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"key-words\",\n" +
                "\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/key-words\",\n" +
                "\t\t\t\t\"title\": \"关键词提取\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": []\n" +
                "\t\t}, {\n" +
                "\t\t\t\"attributes\": {\n" +
                "\t\t\t\t\"outsideIcon\": \"\",\n" +
                "\t\t\t\t\"router\": \"/intelligence-acquisition/natural-language/ocr\",\n" +
                "\t\t\t\t\"title\": \"OCR服务\",\n" +
                "\t\t\t\t\"outSideRouter\": \"\",\n" +
                "\t\t\t\t\"target\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"isPass\": \"1\",\n" +
                "\t\t\t\"children\": []\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}");
    }

    /**
     * Answers POST /api/v1.0/intelligence/infor_acq/keyword. Any submitted text is ignored, and
     * the keywords below always belong to the fixed content string.
     */
    @PostMapping("/infor_acq/keyword")
    public Object keyword(){
        // data.list has nine keyword and weights pairs in falling weight order, from 0.219 down to
        // 0.065. data.chart repeats the first five of those pairs exactly, so editing a top weight
        // means changing both arrays. The five chart weights add up to
        // 0.219+0.142+0.118+0.114+0.102 = 0.695, and the full list to 0.997, so the weights are
        // not scaled to sum to 1. content holds the text the keywords describe.
        return JSONUtil.parse("{\n" +
                "\t\"context\": {\n" +
                "\t\t\"timestamp\": 1600141968025,\n" +
                "\t\t\"message\": \"OK\",\n" +
                "\t\t\"status\": 200\n" +
                "\t},\n" +
                "\t\"data\": {\n" +
                "\t\t\"list\": [{\n" +
                "\t\t\t\"keyword\": \"调查\",\n" +
                "\t\t\t\"weights\": 0.219\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"巴黎圣母院\",\n" +
                "\t\t\t\"weights\": 0.142\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"警报\",\n" +
                "\t\t\t\"weights\": 0.118\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"火灾\",\n" +
                "\t\t\t\"weights\": 0.114\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"顶部\",\n" +
                "\t\t\t\"weights\": 0.102\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"失火\",\n" +
                "\t\t\t\"weights\": 0.092\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"报道\",\n" +
                "\t\t\t\"weights\": 0.078\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"教堂\",\n" +
                "\t\t\t\"weights\": 0.067\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"警方\",\n" +
                "\t\t\t\"weights\": 0.065\n" +
                "\t\t}],\n" +
                "\t\t\"chart\": [{\n" +
                "\t\t\t\"keyword\": \"调查\",\n" +
                "\t\t\t\"weights\": 0.219\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"巴黎圣母院\",\n" +
                "\t\t\t\"weights\": 0.142\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"警报\",\n" +
                "\t\t\t\"weights\": 0.118\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"火灾\",\n" +
                "\t\t\t\"weights\": 0.114\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"顶部\",\n" +
                "\t\t\t\"weights\": 0.102\n" +
                "\t\t}],\n" +
                "\t\t\"content\": \"法国媒体最新披露，巴黎圣母院火灾当晚，第一次消防警报响起时，负责查验的保安找错了位置，因而可能贻误了救火的最佳时机。据法国BFMTV电视台报道，4月15日晚，巴黎圣母院起火之初，教堂内的烟雾报警器两次示警。当晚18时20分，值班人员响应警报前往电脑指示地点查看，但没有发现火情。20分钟后，警报再次响起，保安赶到教堂顶部确认起火。然而为时已晚，火势已迅速蔓延开来。报道援引火因调查知情者的话说，18时20分首次报警时，监控系统侦测到的失火位置准确无误。当时没有发生电脑故障，而是负责现场查验的工作人员走错了地方，因而属于人为失误。报道称，究竟是人机沟通出错，还是电脑系统指示有误，亦或是工作人员对机器提示理解不当？事发当时的具体情形尚待调查确认，以厘清责任归属。该台还证实了此前法媒的另一项爆料：调查人员在巴黎圣母院顶部施工工地上找到了7个烟头，但并未得出乱扔烟头引发火灾的结论。截至目前，警方尚未排除其它可能性。大火发生当天（15日）晚上，巴黎检察机关便以“因火灾导致过失损毁”为由展开司法调查。目前，巴黎司法警察共抽调50名警力参与调查工作。参与圣母院顶部翻修施工的工人、施工方企业负责人以及圣母院保安等30余人相继接受警方问话。此前，巴黎市共和国检察官海伊茨曾表示，目前情况下，并无任何针对故意纵火行为的调查，因此优先考虑的调查方向是意外失火。调查将是一个“漫长而复杂”的过程。现阶段，调查人员尚未排除任何追溯火源的线索\"\n" +
                "\t}\n" +
                "}");
    }

    /**
     * Answers POST /api/v1.0/intelligence/infor_acq/keywordPhase with multi-word phrases for the
     * same kind of text that keyword returns, again ignoring the request.
     */
    @PostMapping("/infor_acq/keywordPhase")
    public Object keywordPhase(){
        // data.key_phrase uses a snake_case key and has no chart array, unlike keyword's list and
        // chart. It holds 15 phrase and weights pairs in falling order, from 0.457 down to 0.052,
        // stored under the field name keyword. A client that shares code between the two endpoints
        // therefore has to read a different array name. content carries the source text, which
        // ends with a full stop here.
        return JSONUtil.parse("{\n" +
                "\t\"context\": {\n" +
                "\t\t\"timestamp\": 1600154722198,\n" +
                "\t\t\"message\": \"OK\",\n" +
                "\t\t\"status\": 200\n" +
                "\t},\n" +
                "\t\"data\": {\n" +
                "\t\t\"key_phrase\": [{\n" +
                "\t\t\t\"keyword\": \"援引火因调查\",\n" +
                "\t\t\t\"weights\": 0.457\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"巴黎圣母院火灾\",\n" +
                "\t\t\t\"weights\": 0.308\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"系统侦测\",\n" +
                "\t\t\t\"weights\": 0.164\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"提示理解\",\n" +
                "\t\t\t\"weights\": 0.155\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"火因调查\",\n" +
                "\t\t\t\"weights\": 0.137\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"巴黎圣母院起火\",\n" +
                "\t\t\t\"weights\": 0.11\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"圣母院顶部\",\n" +
                "\t\t\t\"weights\": 0.108\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"警报响起\",\n" +
                "\t\t\t\"weights\": 0.092\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"保安找错\",\n" +
                "\t\t\t\"weights\": 0.081\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"失火位置\",\n" +
                "\t\t\t\"weights\": 0.072\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"负责查验\",\n" +
                "\t\t\t\"weights\": 0.069\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"电脑指示\",\n" +
                "\t\t\t\"weights\": 0.064\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"警方尚未排除\",\n" +
                "\t\t\t\"weights\": 0.059\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"巴黎司法警察\",\n" +
                "\t\t\t\"weights\": 0.056\n" +
                "\t\t}, {\n" +
                "\t\t\t\"keyword\": \"此前法媒\",\n" +
                "\t\t\t\"weights\": 0.052\n" +
                "\t\t}],\n" +
                "\t\t\"content\": \"法国媒体最新披露，巴黎圣母院火灾当晚，第一次消防警报响起时，负责查验的保安找错了位置，因而可能贻误了救火的最佳时机。据法国BFMTV电视台报道，4月15日晚，巴黎圣母院起火之初，教堂内的烟雾报警器两次示警。当晚18时20分，值班人员响应警报前往电脑指示地点查看，但没有发现火情。20分钟后，警报再次响起，保安赶到教堂顶部确认起火。然而为时已晚，火势已迅速蔓延开来。报道援引火因调查知情者的话说，18时20分首次报警时，监控系统侦测到的失火位置准确无误。当时没有发生电脑故障，而是负责现场查验的工作人员走错了地方，因而属于人为失误。报道称，究竟是人机沟通出错，还是电脑系统指示有误，亦或是工作人员对机器提示理解不当？事发当时的具体情形尚待调查确认，以厘清责任归属。该台还证实了此前法媒的另一项爆料：调查人员在巴黎圣母院顶部施工工地上找到了7个烟头，但并未得出乱扔烟头引发火灾的结论。截至目前，警方尚未排除其它可能性。大火发生当天（15日）晚上，巴黎检察机关便以“因火灾导致过失损毁”为由展开司法调查。目前，巴黎司法警察共抽调50名警力参与调查工作。参与圣母院顶部翻修施工的工人、施工方企业负责人以及圣母院保安等30余人相继接受警方问话。此前，巴黎市共和国检察官海伊茨曾表示，目前情况下，并无任何针对故意纵火行为的调查，因此优先考虑的调查方向是意外失火。调查将是一个“漫长而复杂”的过程。现阶段，调查人员尚未排除任何追溯火源的线索。\"\n" +
                "\t}\n" +
                "}");
    }
}
