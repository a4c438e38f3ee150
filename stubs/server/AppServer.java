// Stand-in for the app's own server (https://api.example/cm/..., the ad report hosts
// https://report-a.example and report-b.example; they can't be had): the compliance id, the install
// attribution, the policy (the preferences that steer the app), the alive report, the virus check
// and the ad reports. NewsWeatherServer serves it under the same host; its data are the
// "attribution|", "policy|" and "virus|" lines of the data file.
package server;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;
import com.zenralix.attribute.nano.AttributeProto$AttributeRequest;
import com.zenralix.attribute.nano.AttributeProto$AttributeResponse;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringMap;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import nano.CheckVirus;
import policy.nano.ReportE;
import policy.nano.Report$AdReportRequest;
import policy.nano.Report$AdReportResponse;

/**
 * Registers six handlers under /cm on the given HttpServer; each one reads the request body,
 * decodes it and logs a line. The compliance-id handler reads form fields and returns a name-based
 * UUID of package, channel and uid, so repeated calls give the same id. The other handlers decode
 * protobuf messages and answer through NewsWeatherServer.reply. Attribution prefers the device's
 * own line over the "*" line, and the last matching device line wins; with neither, the reply is
 * 404. Policy returns every line whose condition matches, stamped with the given version. The
 * virus check returns the listed apps whose package is in the harmful set, and the two report
 * paths only log and send an empty response.
 */
class AppServer {
    private final List<String[]> attributions;
    private final List<String[]> policies;
    private final Set<String> harmful;
    private final long policyVersion;

    /**
     * attributions: attribution|DEVICE_ID|MEDIA_SOURCE|CAMPAIGN ("*": any other device);
     * policies: policy|CONDITION|PAGE|KEY|TYPE|VALUE, CONDITION a request parameter NAME=VALUE or "*",
     * TYPE boolean, int, long or string; harmful: the packages of the virus| lines.
     */
    AppServer(HttpServer server, List<String[]> attributions, List<String[]> policies, Set<String> harmful, long policyVersion) {
        this.attributions = attributions;
        this.policies = policies;
        this.harmful = harmful;
        this.policyVersion = policyVersion;
        server.createContext("/cm/get-compliance-id", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(NewsWeatherServer.body(exchange), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String id = complianceId(form.get("pkg"), form.get("channel"), form.get("uid"));
            System.out.println("compliance id " + id + " for device " + form.get("uid"));
            byte[] bytes = id.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.createContext("/cm/attribute", exchange -> NewsWeatherServer.reply(exchange,
                attribution(MessageNano.mergeFrom(new AttributeProto$AttributeRequest(), NewsWeatherServer.body(exchange)))));
        server.createContext("/cm/get-policy", exchange -> {
            PreferenceProto$StringMap request = MessageNano.mergeFrom(new PreferenceProto$StringMap(), NewsWeatherServer.body(exchange));
            Map<String, String> params = new HashMap<>();
            for (PreferenceProto$StringMap.ValueEntry entry : request.OooO0o0) params.put(entry.OooO0o0, entry.OooO0o);
            PreferenceProto$PreferenceStorage policy = policy(params);
            System.out.println("policy for media_source " + params.get("media_source") + ": " + policy.OooO0o.length
                    + " items, version " + policy.OooO0o0);
            NewsWeatherServer.reply(exchange, policy);
        });
        server.createContext("/cm/addiction-report", exchange -> {
            ReportE.AddictionReportRequest report = MessageNano.mergeFrom(new ReportE.AddictionReportRequest(), NewsWeatherServer.body(exchange));
            System.out.println("key event report: event " + report.event + ", media_source " + report.mediaSource
                    + ", shows " + report.extAdShowCnt + ", clicks " + report.extAdClickCnt + ", placement " + report.extraA);
            NewsWeatherServer.reply(exchange, new ReportE.AddictionReportResponse());
        });
        server.createContext("/cm/ad-report", exchange -> {
            Report$AdReportRequest report = MessageNano.mergeFrom(new Report$AdReportRequest(), NewsWeatherServer.body(exchange));
            System.out.println("ad report: event " + report.eventType + ", page " + report.pageName + ", placement "
                    + report.placement + ", provider " + report.provider + ", ecpm " + report.ecpm);
            NewsWeatherServer.reply(exchange, new Report$AdReportResponse());
        });
        server.createContext("/cm/check-virus", exchange -> {
            CheckVirus.CheckVirusRequest request = MessageNano.mergeFrom(new CheckVirus.CheckVirusRequest(), NewsWeatherServer.body(exchange));
            CheckVirus.CheckVirusResponse answer = checkVirus(request);
            System.out.println("virus check of " + names(request) + ": harmful " + names(answer));
            NewsWeatherServer.reply(exchange, answer);
        });
    }

    /** The same device (package, channel and install id) gets the same id on every request. */
    static String complianceId(String pkg, String channel, String uid) {
        return UUID.nameUUIDFromBytes((pkg + "|" + channel + "|" + uid).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The media source and campaign of the device's line, else of the "*" line; null (404) for none. */
    AttributeProto$AttributeResponse attribution(AttributeProto$AttributeRequest request) {
        String[] line = null;
        for (String[] fields : attributions) {
            if (fields[1].equals(request.deviceId)) line = fields;
            else if (line == null && fields[1].equals("*")) line = fields;
        }
        if (line == null) return null;
        AttributeProto$AttributeResponse response = new AttributeProto$AttributeResponse();
        response.source = line[2];
        AttributeProto$AttributeResponse.ExtraEntry campaign = new AttributeProto$AttributeResponse.ExtraEntry();
        campaign.key = "campaign";
        campaign.value = line[3];
        response.extras = new AttributeProto$AttributeResponse.ExtraEntry[] {campaign};
        return response;
    }

    /** The items of the lines whose condition the parameters meet, at the data file's version. */
    PreferenceProto$PreferenceStorage policy(Map<String, String> params) {
        List<PreferenceProto$PreferenceItem> items = new ArrayList<>();
        for (String[] fields : policies) {
            String[] condition = fields[1].split("=", 2);
            if (!fields[1].equals("*") && (condition.length < 2 || !condition[1].equals(params.get(condition[0])))) continue;
            PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
            item.OooOO0 = fields[2];
            item.OooO0oO = fields[3];
            switch (fields[4]) {
                case "boolean": item.setBooleanValue(Boolean.parseBoolean(fields[5])); break;
                case "int": item.setIntValue(Integer.parseInt(fields[5])); break;
                case "long": item.setLongValue(Long.parseLong(fields[5])); break;
                default: item.setStringValue(fields[5]);
            }
            items.add(item);
        }
        PreferenceProto$PreferenceStorage policy = new PreferenceProto$PreferenceStorage();
        policy.OooO0o0 = policyVersion;
        policy.OooO0o = items.toArray(new PreferenceProto$PreferenceItem[0]);
        return policy;
    }

    static List<String> names(CheckVirus.AppList list) {
        List<String> names = new ArrayList<>();
        for (CheckVirus.AppInfo app : list.apps) names.add(app.packageName);
        return names;
    }

    /** The listed apps whose package is marked harmful. */
    CheckVirus.CheckVirusResponse checkVirus(CheckVirus.CheckVirusRequest request) {
        List<CheckVirus.AppInfo> found = new ArrayList<>();
        for (CheckVirus.AppInfo app : request.apps) if (harmful.contains(app.packageName)) found.add(app);
        CheckVirus.CheckVirusResponse response = new CheckVirus.CheckVirusResponse();
        response.apps = found.toArray(new CheckVirus.AppInfo[0]);
        return response;
    }
}
