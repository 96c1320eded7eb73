#!/usr/bin/env python3
"""Stand-in for the app's API server (which can't be had): the user and message calls of the
Mine tab and MessageViewModel, on this machine, over the data file it is started with.

    python3 stubs/api_server.py --data data.json [--port 8080]

data.json: {"user": {"user_id": 1, "token": "...", "info": {"nickname": "...", "avatar": "...",
"is_vip": 0}}, "messages": [{"id": 1, "title": "...", "content": "..."}, ...]}

Every call is a form POST carrying user_id, token and sign (the MD5 of the other parameters as
"key=value" pairs sorted by key and joined by "&"). Every reply is {"code", "message", "data"}:
code 200 on success, 4001 for a bad sign, 401002 for a wrong user_id/token, 4004 for an unknown
message id. Port 0 picks a free port; the first line printed is "listening on <port>".
"""
import argparse
import hashlib
import json
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl

OK, BAD_SIGN, BAD_USER, NOT_FOUND = 200, 4001, 401002, 4004


def sign_of(params):
    content = "&".join(f"{k}={params[k]}" for k in sorted(params) if k != "sign")
    return hashlib.md5(content.encode("utf-8")).hexdigest()


class Api:
    def __init__(self, data):
        self.user = data["user"]
        self.messages = list(data.get("messages", []))
        self.lock = threading.Lock()

    def call(self, path, params):
        if params.get("sign") != sign_of(params):
            return BAD_SIGN, "签名错误", None
        if params.get("user_id") != str(self.user["user_id"]) or params.get("token") != self.user["token"]:
            return BAD_USER, "用户已过期", None
        with self.lock:
            if path == "/user/info":
                return OK, "ok", self.user["info"]
            if path == "/message/list":
                page, perpage = int(params.get("page", 1)), int(params.get("perpage", 10))
                start = (page - 1) * perpage
                return OK, "ok", {"total": len(self.messages), "list": self.messages[start:start + perpage]}
            found = [m for m in self.messages if str(m["id"]) == params.get("id")]
            if not found:
                return NOT_FOUND, "消息不存在", None
            if path == "/message/detail":
                return OK, "ok", found[0]
            self.messages.remove(found[0])
            return OK, "ok", None


def handler_for(api):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            if self.path not in ("/user/info", "/message/list", "/message/detail", "/message/delete"):
                self.send_error(404)
                return
            length = int(self.headers.get("Content-Length", 0))
            params = dict(parse_qsl(self.rfile.read(length).decode("utf-8")))
            code, message, data = api.call(self.path, params)
            body = json.dumps({"code": code, "message": message, "data": data}, ensure_ascii=False).encode("utf-8")
            self.send_response(200)
            self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, fmt, *args):
            pass

    return Handler


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--data", required=True)
    parser.add_argument("--port", type=int, default=8080)
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        api = Api(json.load(f))
    server = ThreadingHTTPServer(("localhost", args.port), handler_for(api))
    print(f"listening on {server.server_address[1]}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
