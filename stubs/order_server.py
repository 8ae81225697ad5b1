# Stand-in for the order server, a billing service not rebuilt here: answers every order unpaid.
from http.server import BaseHTTPRequestHandler, HTTPServer


class Unpaid(BaseHTTPRequestHandler):
    def do_GET(self):
        self.send_response(402)
        self.end_headers()


HTTPServer(("127.0.0.1", 8765), Unpaid).serve_forever()
